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
        parent.activity.nameView.setText(parent.activity.mNewMemberList.get(position).name);
        parent.activity.idNoView.setText(parent.activity.mNewMemberList.get(position).idNumber);
        parent.activity.memberPhone = parent.activity.mNewMemberList.get(position).phone;
        parent.activity.memberId = parent.activity.mNewMemberList.get(position).memberId;
        parent.activity.memberDialog.dismiss();
    }
}
