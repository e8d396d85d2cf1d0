/*
 * Puts the tapped history term into the search box to be edited or searched; the row position is
 * the term's index in historyItems.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.AdapterView;

class LocalSearchItemClickListener implements AdapterView.OnItemClickListener{

	final LocalSearchDialog dialog;
	
	LocalSearchItemClickListener(LocalSearchDialog object){
		this.dialog = object;
	}
	
	@Override
	public void onItemClick(AdapterView arg0, View arg1,
			int arg2, long arg3) {
		dialog.searchInput.setText((CharSequence) dialog.historyItems.get(arg2));
	}

}
