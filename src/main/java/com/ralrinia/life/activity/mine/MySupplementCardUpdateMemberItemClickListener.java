/*
 * Applies a pick from the update screen's member dialog; arg2 is the row position and indexes
 * mMemberList, whose order the dialog's names follow. It sets familyView's tag to 2 and fills in
 * the name and identity number. The member's memberId is stored as both masterMobile and tempCode,
 * and the dialog held in addressPicker is dismissed.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class MySupplementCardUpdateMemberItemClickListener implements AdapterView.OnItemClickListener {
    final MySupplementCardUpdateClickListener parent;

    MySupplementCardUpdateMemberItemClickListener(MySupplementCardUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(
            AdapterView<?> arg0,
            View arg1,
            int arg2,
            long arg3) {
        parent.activity.familyView.setTag(2);
        parent.activity.familyView.setText(parent.activity.mMemberList.get(arg2).memberName);
        parent.activity.idNoView.setText(parent.activity.mMemberList.get(arg2).identityNo);
        parent.activity.masterMobile = parent.activity.mMemberList.get(arg2).memberId;
        parent.activity.tempCode = parent.activity.mMemberList.get(arg2).memberId;

        parent.activity.addressPicker.dismiss();
    }
}
