/*
 * Receives the date chosen in a DatePickerDialog, stores it on the ExaminationDialog, and shows it
 * twice: as year-month-day in the check-in text and as day/month/year in the hint.
 */
package com.ralrinia.life.activity.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final ExaminationDialog owner;

	DateSetListener(final ExaminationDialog owner) {
		this.owner = owner;
	}

	private void updateDisplay() {
		// 更新TextView显示
		final int month = this.owner.selectedMonth + 1;
		this.owner.checkInTimeText
				.setText(new StringBuilder()
						.append(this.owner.selectedYear)
						.append("-")
						.append(month)
						.append("-")
						.append(this.owner.selectedDay)
						.toString());
		this.owner.checkTimeHint.setText(new StringBuilder()
				.append(this.owner.selectedDay).append("/").append(month).append("/")
				.append(this.owner.selectedYear).toString());
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The stored month stays zero-based, the same form the picker passes in.
		this.owner.selectedYear = year;
		this.owner.selectedMonth = monthOfYear;
		this.owner.selectedDay = dayOfMonth;
		this.updateDisplay();
	}
}
