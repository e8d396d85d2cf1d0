/*
 * Click handler that only dismisses the given dialog; MainActivity attaches it to the dialog's
 * root view, so tapping outside the buttons closes it.
 */
package com.ralrinia.life.activity;

import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class UpdateDialogDismissListener implements View.OnClickListener {

	final MainActivity mainActivity;
	
	private final CommWindowDialog dialog;
	UpdateDialogDismissListener(MainActivity activity,CommWindowDialog dialog)
	{
		this.mainActivity = activity;
		this.dialog = dialog;
	}
	
	public  void onClick(View v) {
		dialog.dismiss();
	}
}
