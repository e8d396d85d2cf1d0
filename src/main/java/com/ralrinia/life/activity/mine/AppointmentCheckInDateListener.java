/*
 * Date-set callback that copies the picked year, month and day into the appointment activity's
 * draft fields and renders them in the check-in text.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AppointmentCheckInDateListener implements DatePickerDialog.OnDateSetListener {

	final UpdateAppointmentActivity activity;

	AppointmentCheckInDateListener(UpdateAppointmentActivity activity) {
		this.activity = activity;
	}
	private void updateCheckInText() {
		// DatePicker months run 0 to 11, so 1 is added: year 2015, month 7, day 1 shows as
		// 2015-8-1, unpadded.
		int shownMonth = activity.draftMonth + 1;
		activity.checkInTimeText
		.setText(new StringBuilder().append(activity.draftYear).append("-")
				.append(shownMonth).append("-").append(activity.draftDay).toString());
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.draftYear = year;
		activity.draftMonth = month;
		activity.draftDay = day;
		updateCheckInText();
	}

}
