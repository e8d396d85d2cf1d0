package com.ralrinia.life.activity.mine;

import android.view.View;

import com.ralrinia.life.operator.operate.SubmitProfileOperate;

class MySupplementCardDetailSubmitListener implements View.OnClickListener {
    final MySupplementCardDetailActivity activity;
    private final String value;

    MySupplementCardDetailSubmitListener(MySupplementCardDetailActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        SubmitProfileOperate operate = new SubmitProfileOperate();
        try {
            operate.patientName = activity.profile.cardId;
            operate.birthday = activity.profile.cardNo;
            operate.phone = activity.userInfo.mcPwd;
            operate.idNumber = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.adduseroperate(operate);
    }
}
