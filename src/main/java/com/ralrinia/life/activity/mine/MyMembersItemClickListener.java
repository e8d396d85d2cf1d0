/*
 * Opens the edit screen for a tapped family member. It keeps the member on the activity and passes
 * its memberId under the same key that the row tap in MyMembersTouchListener uses.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.project.hkw.model.Member;

/** 单击条目进入编辑页面 */
class MyMembersItemClickListener implements AdapterView.OnItemClickListener{

	final MyMembersActivity activity;

	MyMembersItemClickListener(MyMembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		activity.memberData = (Member) activity.familyMembers.get(position);
		activity.GotoOtherActivity("AKEY_AddMyMembers", activity.memberData.memberId);
	}
}
