/*
 * Opens the edit screen for an appointment row. The key and argument passed to GotoOtherActivity
 * depend on groupId. With "0", only the bookId is sent. With any other value, bookId, "update" and
 * teamId are joined by "@", so bookId 12 and teamId 5 give "12@update@5".
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.project.hkw.model.Examinee;

class ModifyClickListener implements View.OnClickListener {
	final AppointmentAdapter       adapter           ;
	private final AppointmentViewHolder holder            ;

	ModifyClickListener(AppointmentAdapter adapter0, AppointmentViewHolder holder0) {
		adapter  =adapter0;
		holder   =holder0;
	}

	@Override
	public void onClick(View arg0) {
		Examinee obj = (Examinee) holder.updateView.getTag();
		if (obj.groupId.equals("0")) {
			adapter.GotoOtherActivity("AKEY_updateexamappoinment", obj.bookId);
		} else {
			adapter.GotoOtherActivity("AKEY_updateappoinment", obj.bookId + "@update" + "@" + obj.teamId);
		}
	}
}
