/*
 * Marks the appointment as married: sets the static maritalStatus to 2, shows 已婚 and closes the
 * option dialog that holds both choices.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.view.View;

class MaritalYesListener implements android.view.View.OnClickListener {
	final AppointmentDialog appointmentDialog;
	private final Dialog optionDialog;
	MaritalYesListener(AppointmentDialog appointmentDialog, Dialog optionDialog){
		this.appointmentDialog = appointmentDialog;
		this.optionDialog = optionDialog;
	}
	
	public void onClick(View v) {
		AppointmentDialog.maritalStatus = 2;
		appointmentDialog.maritalStatusText.setText("已婚");
		optionDialog.dismiss();
	}
}
