/*
 * Records the gender picked in the add-member dialog as code 1 for 男 or 2 for 女, updates the label
 * and closes the dialog; any other id only closes it.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

import com.ralrinia.life.R;

/** 性别 */
class MyMembersAddSexClickListener implements View.OnClickListener {

	final MyMembersAddActivity activity;

	MyMembersAddSexClickListener(MyMembersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_man:
			activity.genderCode = 1;
			activity.genderText.setText("男");
			break;

		case R.id.comm_woman:
			activity.genderCode = 2;
			activity.genderText.setText("女");
			break;
		}
		activity.genderDialog.dismiss();
	}
}
