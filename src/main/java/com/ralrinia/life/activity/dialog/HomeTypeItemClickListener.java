/*
 * Handles a tap in the building-type or room-type picker. It writes the tapped label into the
 * matching text of the appointment dialog and closes the picker.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class HomeTypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final AppointmentDialog appointmentDialog;
	private final int selectionType;
	private final ArrayList items;
	private final HomeTypeDialog homeTypeDialog;
	HomeTypeItemClickListener(AppointmentDialog appointmentDialog, int dialogType, ArrayList postDict, HomeTypeDialog homeTypeDialog){
		this.appointmentDialog = appointmentDialog;
		this.selectionType = dialogType;
		this.items = postDict;
		this.homeTypeDialog = homeTypeDialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Type 1 is the room picker. Any other type is the building picker, whose pick also
		// becomes selectedFloor, which filters later room lists.
		if (selectionType == 1){
			appointmentDialog.roomTypeText.setText((CharSequence) items.get(position));
		}else{
			appointmentDialog.floorTypeText.setText((CharSequence) items.get(position));
			appointmentDialog.selectedFloor = (String) items.get(position);
		}
		homeTypeDialog.dismiss();
	}
}
