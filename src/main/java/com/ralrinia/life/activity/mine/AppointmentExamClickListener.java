/*
 * Click router for the exam-appointment screen, a narrower set of the appointment handler's cases:
 * back, one date picker, submit, the marital-status dialog and the notice toggle, all acting on
 * UpdateAppoinmentExamActivity fields.
 */
package com.ralrinia.life.activity.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.MaritalStatusDialog;

class AppointmentExamClickListener implements OnClickListener {

	final UpdateAppoinmentExamActivity activity;

	AppointmentExamClickListener(UpdateAppoinmentExamActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi") 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_titleidnur:
			activity.GotoParentAcitivity();
			break;
		case R.id.nursing_checkintime:
			// The picker starts at a fixed date; month 7 is zero-based, so it opens on August 1,
			// 2015.
			new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT,
					activity.dateSetListener, 2015, 7, 1).show();
			break;
		case R.id.nursing_submit_subscribe:
			activity.submitAppointment();
			break;
		case R.id.nursing_marital_status:
			MaritalStatusDialog dlg = new MaritalStatusDialog(activity, R.style.Transparent_title);
			View dlogLayout = dlg.getContentView();
			activity.bindMaritalDialog(dlg, dlogLayout);
			dlg.show();
			break;
		case R.id.nursing_message_notice:
			// messageTag alternates between 0 and 1, and the background switches between
			// order_yes_a and order_no_b to match.
			if (activity.messageTag == 0) {
				activity.messageTag = 1;
				activity.noticeImage.setBackground(activity.getResources()
						.getDrawable(R.drawable.order_yes_a));
			} else {
				activity.messageTag = 0;
				activity.noticeImage.setBackground(activity.getResources()
						.getDrawable(R.drawable.order_no_b));
			}
			break;
		default:
			break;
		}
	}
}
