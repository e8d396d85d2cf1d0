/*
 * Item handler for the organization picker opened by ExaminationClickListener. It reads the
 * owner's organizations list at the clicked position, so that list must stay in the same order as
 * the names the picker shows. It writes the chosen entry's name and keys back into the owner
 * dialog, then closes the picker.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Contact;

/**
 * Organization pick shows the name and stores "rsId@address" in dataHint, e.g. rsId 5 and address
 * A1 give "5@A1".
 */
class OrganizationItemClickListener2 implements AdapterView.OnItemClickListener {
	final ExaminationClickListener listener;
	private final OrganizationDialog organizationDialog;

	OrganizationItemClickListener2(
			final ExaminationClickListener listener,
			final OrganizationDialog organizationDialog) {
		this.listener = listener;
		this.organizationDialog = organizationDialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		this.listener.owner.organizationText
				.setText(((Contact) this.listener.owner.organizations
						.get(position)).name);
		this.listener.owner.dataHint
				.setText(new StringBuilder()
						.append(((Contact) this.listener.owner.organizations
								.get(position)).rsId)
						.append("@")
						.append(((Contact) this.listener.owner.organizations
								.get(position)).address)
						.toString());
		// Closes only the picker, so the examination dialog stays open with the new choice.
		this.organizationDialog.dismiss();
	}
}
