/*
 * Routes clicks on the appointment-editing screen by view id: back, two date pickers, submit,
 * floor- and room-type choosers, the marital-status dialog and the notice toggle. Choosers collect
 * houseType or roomType from each memberList entry, drop repeats and pass the list to
 * showTypeDialog. All state read or written lives on UpdateAppointmentActivity.
 */
package com.ralrinia.life.activity.mine;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.project.hkw.model.Statistic;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.MaritalStatusDialog;

import java.util.ArrayList;
import java.util.HashSet;

class AppointmentClickListener implements OnClickListener {

	final UpdateAppointmentActivity activity;

	AppointmentClickListener(UpdateAppointmentActivity activity) {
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
			// Both pickers open on a fixed date; the month argument is zero-based, so 7 opens on
			// August 1, 2015.
			new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT,
					activity.dateSetListener, 2015, 7, 1).show();
			break;
		case R.id.nursing_checkouttime:
			new DatePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, 
					activity.dateSetListener2, 2015, 7, 1).show();
			break;
		case R.id.nursing_submit_subscribe:
			activity.submitAppointment();
			break;
		case R.id.nursing_floor_type:
			// The list is rebuilt on each click; a null memberList gives an empty chooser, and
			// every member must be a Statistic or the cast throws.
			activity.floorTypeList = new ArrayList<String>();
			if (activity.memberList != null) {
				for (int i = 0; i < activity.memberList.size(); i++) {
					activity.floorTypeList.add(((Statistic) activity.memberList.get(i)).houseType);
				}
			}
			// keep each value once, in the order first seen
			HashSet h = new HashSet();
			ArrayList list = new ArrayList();
			for (Object element : activity.floorTypeList) {
				if (h.add(element)) {
					list.add(element);
				}
			}
			// Second argument 0 marks floor types and the room branch passes 1; for example,
			// houseType values A, B, A become the list A, B.
			activity.showTypeDialog(list, 0);
			break;
		case R.id.nursing_home_type:
			activity.floorTypeList = new ArrayList<String>();
			if (activity.memberList != null) {
				for (int i = 0; i < activity.memberList.size(); i++) {
					activity.floorTypeList.add(((Statistic) activity.memberList.get(i)).roomType);
				}
			}
			h = new HashSet();
			list = new ArrayList();
			for (Object element : activity.floorTypeList) {
				if (h.add(element)) {
					list.add(element);
				}
			}
			activity.showTypeDialog(list, 1);
			break;

		case R.id.nursing_marital_status:
			MaritalStatusDialog dlg = new MaritalStatusDialog(activity, R.style.Transparent_title);
			View dlogLayout = dlg.getContentView();
			activity.bindMaritalDialog(dlg, dlogLayout);
			dlg.show();
			break;

		case R.id.nursing_message_notice:
			// messageTag flips between 0 and 1; any value other than 0 resets it to 0 with the
			// order_no_b background.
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
