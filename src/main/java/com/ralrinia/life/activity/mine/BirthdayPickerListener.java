/*
 * Opens a birthday date picker preset from the account activity's yearText, monthText and dayText.
 */
package com.ralrinia.life.activity.mine;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;

class BirthdayPickerListener implements OnClickListener {

	final AccountInfoActivity activity;

	BirthdayPickerListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// parseInt throws if any text is not an integer; monthText is passed as is, so it must
		// already be zero-based.
		new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT,activity.dateSetListener, Integer.parseInt(activity.yearText), Integer.parseInt(activity.monthText), Integer.parseInt(activity.dayText)).show();
		
	}

	
}
