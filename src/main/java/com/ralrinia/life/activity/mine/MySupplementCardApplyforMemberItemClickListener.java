/*
 * Handles a pick in the family member dialog; the row position indexes mNewMemberList, which works
 * because the dialog's names were built from that list in order. The chosen member's name and
 * identity number fill the form. Its memberId is stored as both lastPhone and mobileNumber, and
 * the dialog is dismissed.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class MySupplementCardApplyforMemberItemClickListener implements AdapterView.OnItemClickListener {
    final MySupplementCardApplyforClickListener parent;

    MySupplementCardApplyforMemberItemClickListener(MySupplementCardApplyforClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(
            AdapterView<?> arg0,
            View view,
            int position,
            long arg3) {
        parent.activity.familyView.setText(parent.activity.mNewMemberList.get(position).memberName);
        parent.activity.idNoView.setText(parent.activity.mNewMemberList.get(position).identityNo);
        parent.activity.lastPhone = parent.activity.mNewMemberList.get(position).memberId;
        parent.activity.mobileNumber = parent.activity.mNewMemberList.get(position).memberId;
        parent.activity.memberDialog.dismiss();
    }
}
