/*
 * Marks the appointment as unmarried: sets the static maritalStatus to 1, shows 未婚 and closes the
 * option dialog.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.view.View;

class MaritalNoListener implements android.view.View.OnClickListener {
	final AppointmentDialog appointmentDialog;
	private final Dialog optionDialog;
	MaritalNoListener(AppointmentDialog appointmentDialog, Dialog optionDialog){
		this.appointmentDialog = appointmentDialog;
		this.optionDialog = optionDialog;
	}
	
	public void onClick(View v) {
		AppointmentDialog.maritalStatus = 1;
		appointmentDialog.maritalStatusText.setText("未婚");
		optionDialog.dismiss();
	}
}
