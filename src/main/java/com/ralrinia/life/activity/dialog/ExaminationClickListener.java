/*
 * Single click handler for the examination booking dialog, which branches on the clicked view's
 * id. It toggles the shared notice switch, opens the marital-status, member or organization
 * picker, opens a date picker seeded from the owner's default date, or closes the dialog. Clicks
 * from any other registered view match no case and have no effect.
 */
package com.ralrinia.life.activity.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ListView;

import com.project.hkw.model.Contact;
import com.project.hkw.model.Member;
import com.ralrinia.life.R;

import java.util.ArrayList;

class ExaminationClickListener implements View.OnClickListener {
	final ExaminationDialog owner;

	ExaminationClickListener(final ExaminationDialog owner) {
		this.owner = owner;
	}

	@Override
	@SuppressLint({ "NewApi", "NewApi" })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.nursing_message_notice:
			// noticeState is static, so the toggled value is shared by every ExaminationDialog and
			// outlives this one. The icon is swapped to match the new state.
			if (ExaminationDialog.noticeState == 0) {
				ExaminationDialog.noticeState = 1;
				this.owner.noticeIcon.setBackground(this.owner.getContext()
						.getResources()
						.getDrawable(R.drawable.order_yes_a));
			} else {
				ExaminationDialog.noticeState = 0;
				this.owner.noticeIcon.setBackground(this.owner.getContext()
						.getResources()
						.getDrawable(R.drawable.order_no_b));
			}
			break;
		case R.id.nursing_marital_status:
			final MaritalStatusDialog dialog = new MaritalStatusDialog(
					this.owner.getContext(), R.style.Transparent_title);

			final View contentView = dialog.getContentView();
			// The owner attaches the married and single handlers, which write the choice back into
			// the owner and dismiss this picker.
			this.owner.bindMaritalOptions(dialog, contentView);

			dialog.show();
			break;
		case R.id.nursing_checkintime://预约时间
			// The year, month and day strings are the defaults set in initViews, five days ahead,
			// with the month already zero-based as DatePickerDialog expects. The 3 fills the
			// constructor's theme argument.
			new DatePickerDialog(this.owner.getContext(),
					3,
					this.owner.dateSetListener,
					Integer.parseInt(this.owner.yearText),
					Integer.parseInt(this.owner.monthText),
					Integer.parseInt(this.owner.dayText)).show();
			break;
		case R.id.nuring_memberlist:
			// The name list is rebuilt on each open so it matches members index for index, since
			// the item listener reads both lists at the same position. With null members the
			// picker opens empty.
			this.owner.memberNames = new ArrayList();
			if (this.owner.members != null) {
				for (int i = 0; i < this.owner.members.size(); i++) {
					this.owner.memberNames
							.add(((Member) this.owner.members.get(i)).memberName);
				}

			}
			this.owner.memberDialog = new MemberListDialog(
					this.owner.getContext(), R.style.Transparent_title);
			this.owner.memberDialog.setMembers(this.owner.memberNames);

			ListView organizationList2 = (ListView) this.owner.memberDialog
					.getContentView()
					.findViewById(R.id.memberdialog_listview);
			organizationList2.setOnItemClickListener(new MemberItemClickListener2(this));
			this.owner.memberDialog.show();
			break;
		case R.id.nursing_organization:
			// Rebuilt the same way for organizations, whose item listener reads organizations at
			// the clicked position.
			this.owner.organizationNames = new ArrayList();
			if (this.owner.organizations != null) {
				for (int i = 0; i < this.owner.organizations.size(); i++) {
					this.owner.organizationNames
							.add(((Contact) this.owner.organizations
									.get(i)).name);
				}

			}
			final OrganizationDialog organizationDialog = new OrganizationDialog(
					this.owner.getContext(), R.style.Transparent_title);

			organizationDialog
					.setData(this.owner.organizationNames);

			ListView organizationList = (ListView) organizationDialog
					.getContentView().findViewById(
							R.id.selectexuit_listview);
			organizationList.setOnItemClickListener(new OrganizationItemClickListener2(
					this, organizationDialog));
			organizationDialog.show();
			break;
		case R.id.comm_titleidnur:
			this.owner.dismiss();
			break;
		}
	}
}
