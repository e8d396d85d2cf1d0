package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AppointmentExamDateListener implements DatePickerDialog.OnDateSetListener {

	final UpdateAppoinmentExamActivity activity;

	AppointmentExamDateListener(UpdateAppoinmentExamActivity activity) {
		this.activity = activity;
	}

	private void updateDateText() {
		int shownMonth = activity.mMonth + 1;
		activity.text
		.setText(new StringBuilder().append(activity.mYear).append("-")
				.append(shownMonth).append("-").append(activity.mDay).toString());
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.mYear = year;
		activity.mMonth = month;
		activity.mDay = day;
		updateDateText();
	}

}
