/*
 * Writes a date chosen in the check-in picker into the dialog's shared picked fields and shows it
 * in checkInTimeText as year-month-day.
 */
package com.ralrinia.life.activity.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CheckInDateListener implements DatePickerDialog.OnDateSetListener {
	final AppointmentDialog appointmentDialog;
	CheckInDateListener(AppointmentDialog appointmentDialog){
		this.appointmentDialog = appointmentDialog;
	}
	
	private void updateCheckInText() {
		// DatePicker months are zero-based, so monthOfYear 0 is shown as 1. Parts are not
		// zero-padded, so day 5 appears as 5.
		int month = appointmentDialog.pickedMonth + 1;
		appointmentDialog.checkInTimeText.setText(new StringBuilder()
				.append(appointmentDialog.pickedYear).append("-").append(month).append("-")
				.append(appointmentDialog.pickedDay).toString());
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		appointmentDialog.pickedYear = year;
		appointmentDialog.pickedMonth = monthOfYear;
		appointmentDialog.pickedDay = dayOfMonth;
		updateCheckInText();
	}
}
