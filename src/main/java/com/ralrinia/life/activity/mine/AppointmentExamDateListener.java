/*
 * Date-set callback for the exam screen that saves the picked date into pickedYear, pickedMonth
 * and pickedDay and shows it in the check-in text.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AppointmentExamDateListener implements DatePickerDialog.OnDateSetListener {

	final UpdateAppoinmentExamActivity activity;

	AppointmentExamDateListener(UpdateAppoinmentExamActivity activity) {
		this.activity = activity;
	}

	private void updateDateText() {
		// Adds 1 to the zero-based month, so 2015, month 0, day 9 displays as 2015-1-9.
		int shownMonth = activity.pickedMonth + 1;
		activity.checkInTimeText
		.setText(new StringBuilder().append(activity.pickedYear).append("-")
				.append(shownMonth).append("-").append(activity.pickedDay).toString());
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.pickedYear = year;
		activity.pickedMonth = month;
		activity.pickedDay = day;
		updateDateText();
	}

}
