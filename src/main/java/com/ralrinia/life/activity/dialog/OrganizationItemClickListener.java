/*
 * Applies an organization picked from the organization dialog. Its name goes into
 * organizationText, its id and address go into hintText, and the dialog given at construction
 * closes.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Contact;

class OrganizationItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final AppointmentClickListener clickListener;
	private final OrganizationDialog organizationDialog;
	OrganizationItemClickListener(AppointmentClickListener clickListener, OrganizationDialog organizationDialog){
		this.clickListener = clickListener;
		this.organizationDialog = organizationDialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes organizationList directly, since the picker's names were copied
		// from that list in the same order.
		clickListener.appointmentDialog.organizationText.setText(((Contact) clickListener.appointmentDialog.organizationList
				.get(position)).name);
		// The hidden text reads as rsId@address for the chosen Contact.
		clickListener.appointmentDialog.hintText
				.setText(new StringBuilder(String.valueOf(((Contact) clickListener.appointmentDialog.organizationList
						.get(position)).rsId)).append("@")
						.append(((Contact) clickListener.appointmentDialog.organizationList.get(position)).address)
						.toString());
		this.organizationDialog.dismiss();
	}
 
}
