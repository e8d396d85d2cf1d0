/*
 * Handles the health search dialog's clicks by view id: search, back and clear-history.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.Toast;

import com.ralrinia.life.R;

class HealthSearchClickListener implements View.OnClickListener{

	final HealthSearchDialog dialog;
	
	HealthSearchClickListener(HealthSearchDialog object){
		this.dialog = object;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.diaolog_searchbtn:
			// Every space is removed, not only the ones at the ends, so "blood  test" becomes
			// "bloodtest"; trim then drops other whitespace at the edges.
			String records1 = dialog.searchInput.getText().toString().replaceAll(" +", "");
		    if(!records1.trim().equals("")){
		    	// Prepends the term to the stored "@"-joined history, so "c" onto "a@b" gives
		    	// "c@a@b". Repeats are merged the next time the history is loaded.
		    	dialog.prefsEditor.putString("localhost_healthname", records1.trim() + "@" + dialog.userSuffix);
		    	dialog.prefsEditor.commit();
		    	dialog.gotoActivity("AKEY_Healthinfolistnew", "0" + "@" + records1.trim());
		    	dialog.dismiss();
		    }else{
		    	Toast.makeText(dialog.getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
		    }
			break;
		case R.id.dialog_back:
			dialog.dismiss();
			break;
		case R.id.claer_localhost:
			dialog.historyAdapter.setItems(null);
		    dialog.historyList.setAdapter(null);
		    dialog.prefsEditor.putString("localhost_healthname", "");
		    dialog.prefsEditor.commit();			    
		    dialog.userSuffix = "";
			break;
		}
	}

}
