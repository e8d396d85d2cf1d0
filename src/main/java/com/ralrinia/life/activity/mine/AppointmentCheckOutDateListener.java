/*
 * Date-set callback that stores the picked date in the same draft fields the check-in listener
 * uses, then writes it into the check-out text.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AppointmentCheckOutDateListener implements  DatePickerDialog.OnDateSetListener {

	final UpdateAppointmentActivity activity;

	AppointmentCheckOutDateListener(UpdateAppointmentActivity activity) {
		this.activity = activity;
	}
	
	private void updateCheckOutText() {
		// Month is zero-based in DatePicker; adding 1 turns 2015, month 11, day 3 into the text
		// 2015-12-3.
		int shownMonth = activity.draftMonth + 1;
		activity.checkOutTimeText
		.setText(new StringBuilder().append(activity.draftYear).append("-")
				.append(shownMonth).append("-").append(activity.draftDay).toString());
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.draftYear = year;
		activity.draftMonth = month;
		activity.draftDay = day;
		updateCheckOutText();
	}

}
