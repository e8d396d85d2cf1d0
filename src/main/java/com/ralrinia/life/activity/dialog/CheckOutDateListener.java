/*
 * Stores a date chosen in the check-out picker in the same three picked fields the check-in
 * listener uses, then shows it in checkOutTimeText.
 */
package com.ralrinia.life.activity.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class CheckOutDateListener implements DatePickerDialog.OnDateSetListener {
	final AppointmentDialog appointmentDialog;
	CheckOutDateListener(AppointmentDialog appointmentDialog){
		this.appointmentDialog = appointmentDialog;
	}

	private void updateCheckOutText() {
		// The stored month is zero-based, so 1 is added: monthOfYear 11 shows as 12. No part is
		// zero-padded.
		int month = appointmentDialog.pickedMonth + 1;
		appointmentDialog.checkOutTimeText.setText(new StringBuilder()
				.append(appointmentDialog.pickedYear).append("-").append(month).append("-")
				.append(appointmentDialog.pickedDay).toString());
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		appointmentDialog.pickedYear = year;
		appointmentDialog.pickedMonth = monthOfYear;
		appointmentDialog.pickedDay = dayOfMonth;
		updateCheckOutText();
	}
}
