/*
 * On click, copies a label's text into an edit box; RetailShopListActivity fixes the pair at
 * construction.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class RetailTextClickListener implements View.OnClickListener
{
    final RetailShopListActivity hostActivity;
	private final EditText myedit;
	private final TextView mlabel;
	RetailTextClickListener(RetailShopListActivity activity, EditText myedit, TextView mlabel){
		this.hostActivity = activity;
		this.myedit = myedit;
		this.mlabel = mlabel;
	}
	@Override
	public void onClick(View v)
	{
		// Read at click time, so the box gets the label's current text.
		myedit.setText(mlabel.getText().toString());
	}
}
