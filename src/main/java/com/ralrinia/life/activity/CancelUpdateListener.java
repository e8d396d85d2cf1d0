/*
 * Click handler that only dismisses the given dialog; MainActivity attaches it to the dialog's
 * second button, which leaves the user on the main screen.
 */
package com.ralrinia.life.activity;

import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class CancelUpdateListener implements View.OnClickListener{

	final MainActivity mainActivity;
	
	private final CommWindowDialog dialog;
	CancelUpdateListener(MainActivity activity,CommWindowDialog dialog)
	{
		this.mainActivity = activity;
		this.dialog = dialog;
	}
	
	
	@Override
	public void onClick(View v) {		
		dialog.dismiss();
	}
}
