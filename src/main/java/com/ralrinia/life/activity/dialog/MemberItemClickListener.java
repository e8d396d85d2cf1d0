/*
 * Applies a member picked from the member list. The name goes into nameText, the member's details
 * go into a hidden text, and the member dialog closes.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Member;

class MemberItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final AppointmentClickListener clickListener;
	MemberItemClickListener(AppointmentClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes both choiceItems and memberList. They line up because the member
		// click rebuilt choiceItems from memberList, in order, just before this dialog opened.
		clickListener.appointmentDialog.nameText.setText((CharSequence) clickListener.appointmentDialog.choiceItems.get(position));
		// hidden text keeps the selected member's data joined by "@"
		clickListener.appointmentDialog.memberInfoText.setText(new StringBuilder()
				.append(((Member) clickListener.appointmentDialog.memberList.get(position)).memberId)
				.append("@")
				.append(((Member) clickListener.appointmentDialog.memberList.get(position)).birthday)
				.append("@")
				.append(((Member) clickListener.appointmentDialog.memberList.get(position)).identityNo)
				.append("@")
				.append(((Member) clickListener.appointmentDialog.memberList.get(position)).idType)
				.toString());
		// The hidden text reads as memberId@birthday@identityNo@idType, the order the booking
		// listener splits it in.
		clickListener.appointmentDialog.memberDialog.dismiss();
	}
 
}
