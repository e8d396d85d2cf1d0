/*
 * Married option of the exam screen's marital-status dialog: stores 2 in maritalStatus, updates
 * maritalStatusText and dismisses the dialog.
 */
package com.ralrinia.life.activity.mine;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class MaritalStatusMarriedListener implements OnClickListener {

	final UpdateAppoinmentExamActivity activity;
	private final Dialog dialog;

	MaritalStatusMarriedListener(UpdateAppoinmentExamActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.maritalStatus = 2;
		activity.maritalStatusText.setText("已婚");
		dialog.dismiss();
	}
}
