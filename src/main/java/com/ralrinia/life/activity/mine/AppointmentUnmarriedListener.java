/*
 * Option handler in the marital-status dialog that records maritalStatus 1 on the appointment
 * activity, shows its label and dismisses the dialog it was given.
 */
package com.ralrinia.life.activity.mine;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class AppointmentUnmarriedListener implements OnClickListener {

	final UpdateAppointmentActivity activity;
	private final Dialog dialog;

	AppointmentUnmarriedListener(UpdateAppointmentActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.maritalStatus = 1;
		activity.maritalStatusText.setText("未婚");
		dialog.dismiss();
	}
}
