/*
 * Sets an ExaminationDialog form to unmarried: stores status 1 as a number and as the text "1",
 * sets the label to 未婚, then closes the option dialog.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.view.View;

class SingleStatusListener implements android.view.View.OnClickListener{
	final ExaminationDialog form;
	private final Dialog dialog;
	SingleStatusListener(ExaminationDialog form, Dialog dialog) {
		this.form = form;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		form.maritalStatus = 1;
		form.maritalCodeText.setText("1");
		form.maritalStatusLabel.setText("未婚");
		dialog.dismiss();
	}
}
