/*
 * Sets the relationship chosen on the add-member screen from the tapped option, storing both a
 * code and its label, then closes the chooser.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

import com.ralrinia.life.R;

/** 关系 */
class MyMembersAddRelationClickListener implements View.OnClickListener {

	final MyMembersAddActivity activity;

	MyMembersAddRelationClickListener(MyMembersAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Codes 1 to 4 match the relationship strings "1" to "4" that MyMembersAdapter turns back
		// into labels; an unmatched id only closes the dialog.
		switch (v.getId()) {
		case R.id.relation_wife:
			activity.relationCode = 1;
			activity.relationText.setText("夫妻");
			break;

		case R.id.relation_parment:
			activity.relationCode = 2;
			activity.relationText.setText("父母");
			break;

		case R.id.realtion_child:
			activity.relationCode = 3;
			activity.relationText.setText("子女");
			break;

		case R.id.relation_other:
			activity.relationCode = 4;
			activity.relationText.setText("其他");
			break;
		}
		activity.relationDialog.dismiss();
	}
}
