/*
 * Single click handler for every tappable row of the nursing appointment dialog, chosen by view
 * id. Most cases build a name list from the dialog's data and open a child dialog, whose item
 * listener writes the choice back into the dialog's text views. A building-type pick must come
 * before a room-type pick, because room types are filtered by the selectedFloor that a building
 * pick stores.
 */
package com.ralrinia.life.activity.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.project.hkw.model.Contact;
import com.project.hkw.model.Member;
import com.project.hkw.model.Statistic;
import com.ralrinia.life.R;

import java.util.ArrayList;
import java.util.HashSet;

class AppointmentClickListener implements View.OnClickListener {
	final AppointmentDialog appointmentDialog;
	AppointmentClickListener(AppointmentDialog appointmentDialog){
		this.appointmentDialog = appointmentDialog;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_titleidnur:
			appointmentDialog.dismiss();
			break;
		case R.id.nuring_memberlist:
			// choiceItems is rebuilt from memberList in the same order, so a list position later
			// maps back to the same Member. A null memberList gives an empty list.
			appointmentDialog.choiceItems = new ArrayList();
			if (appointmentDialog.memberList != null){
				for (int i = 0; i < appointmentDialog.memberList.size(); i++) 
					appointmentDialog.choiceItems.add(((Member) appointmentDialog.memberList.get(i)).memberName);
			}
			appointmentDialog.memberDialog = new MemberListDialog(appointmentDialog.getContext(),
					R.style.Transparent_title);
			appointmentDialog.memberDialog.setMembers(appointmentDialog.choiceItems);
			ListView memberList = (ListView) appointmentDialog.memberDialog.getContentView()
					.findViewById(R.id.memberdialog_listview);
			memberList.setOnItemClickListener(new MemberItemClickListener(this));
			appointmentDialog.memberDialog.show();
			
			break;
		case R.id.nursing_marital_status:
			MaritalStatusDialog maritalDialog = new MaritalStatusDialog(
					appointmentDialog.getContext(), R.style.Transparent_title);
			View optionLayout = maritalDialog.getContentView();
			// The dialog wires the married and unmarried rows of this layout to listeners that set
			// the status and close maritalDialog.
			appointmentDialog.setMaritalListeners(maritalDialog, optionLayout);
			maritalDialog.show();
			break;
		case R.id.nursing_checkintime:
			// The picker opens on the dialog's default date, which is kept as strings and parsed
			// back here. The month is zero-based on both sides.
			DatePickerDialog checkInDialog = new DatePickerDialog(
					appointmentDialog.getContext(), 3, appointmentDialog.checkInListener, Integer
							.parseInt(appointmentDialog.defaultYear), Integer
							.parseInt(appointmentDialog.defaultMonth), Integer
							.parseInt(appointmentDialog.defaultDay));
			checkInDialog.show();
			break;
		case R.id.nursing_organization:
			// Names are copied from organizationList in order, matching the positions the item
			// listener reads back.
			appointmentDialog.organizationNames = new ArrayList();
			if (appointmentDialog.organizationList != null) {
				for (int i = 0; i < appointmentDialog.organizationList.size(); i++) 
					appointmentDialog.organizationNames.add(((Contact) appointmentDialog.organizationList
							.get(i)).name);
			}
			final OrganizationDialog organizationDialog = new OrganizationDialog(
					appointmentDialog.getContext(), R.style.Transparent_title);
			organizationDialog.setData(appointmentDialog.organizationNames);
			ListView organizationList = (ListView) organizationDialog
					.getContentView().findViewById(R.id.selectexuit_listview);
			organizationList
					.setOnItemClickListener(new OrganizationItemClickListener(this,
							organizationDialog));
			organizationDialog.show();
			break;
		case R.id.nursing_message_notice:
			// noticeState is static, so the toggle carries over to every AppointmentDialog in the
			// process. A value of 0 switches to 1 with the order_yes_a drawable and returns. Any
			// other value resets to 0 with order_no_b.
			if (AppointmentDialog.noticeState == 0) {
				AppointmentDialog.noticeState = 1;
				appointmentDialog.noticeIcon.setBackground(appointmentDialog.getContext()
						.getResources()
						.getDrawable(R.drawable.order_yes_a));
				return;
			}
			AppointmentDialog.noticeState = 0;
			appointmentDialog.noticeIcon.setBackground(appointmentDialog.getContext()
					.getResources()
					.getDrawable(R.drawable.order_no_b));
			break;
		case R.id.nursing_floor_type:
			appointmentDialog.choiceItems = new ArrayList();
			if (appointmentDialog.roomList != null)
				for (int i = 0; i < appointmentDialog.roomList.size(); i++)
					appointmentDialog.choiceItems.add(((Statistic) appointmentDialog.roomList
							.get(i)).houseType);
			 
			// drop duplicates, keeping the first occurrence order
			HashSet tempHash = new HashSet();
			ArrayList tempList = new ArrayList();
			for (Object o : appointmentDialog.choiceItems) {
				// add returns false for a value already in the set, so for house types A, B, A the
				// picker shows A, B.
				if (tempHash.add(o)){
					tempList.add(o);
				}
			}
			
			appointmentDialog.showChoiceDialog(tempList, 0);
			break;
		case R.id.nursing_home_type:
			// selectedFloor starts as "" and is set only by a building-type pick. Until then this
			// case shows a toast asking for the building type first and opens nothing.
			if(appointmentDialog.selectedFloor.equals("")){
				Toast.makeText(appointmentDialog.getContext(), "请先选择楼型", Toast.LENGTH_SHORT).show();
				break;
			}
			appointmentDialog.choiceItems = new ArrayList();
			if (appointmentDialog.roomList != null) {
				for (int i = 0; i < appointmentDialog.roomList.size(); i++) {
					// Only rooms whose houseType equals the chosen building type contribute their
					// roomType. With building type A and rooms (A, single), (B, double), (A,
					// single), the list is just single.
					if(((Statistic)appointmentDialog.roomList.get(i)).houseType.equals(appointmentDialog.selectedFloor))
						appointmentDialog.choiceItems.add(((Statistic) appointmentDialog.roomList
								.get(i)).roomType);
				}
			}
			
			// drop duplicates, keeping the first occurrence order
			HashSet tempHashTwo = new HashSet();
			ArrayList tempListTwo = new ArrayList();
			for (Object o : appointmentDialog.choiceItems) {
				if (tempHashTwo.add(o)){
					tempListTwo.add(o);
				}
			}
			
			appointmentDialog.showChoiceDialog(tempListTwo, 1);
			break;
		case R.id.nursing_checkouttime:
			// Check-out opens on the same default date as check-in, and its listener writes the
			// same picked fields.
			DatePickerDialog checkOutDialog = new DatePickerDialog(
					appointmentDialog.getContext(), 3, appointmentDialog.checkOutListener,
					Integer.parseInt(appointmentDialog.defaultYear), Integer
							.parseInt(appointmentDialog.defaultMonth),
					Integer.parseInt(appointmentDialog.defaultDay));
			checkOutDialog.show();
			break;
		}
	}
}
