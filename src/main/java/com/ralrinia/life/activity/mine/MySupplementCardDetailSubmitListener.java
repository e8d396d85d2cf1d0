/*
 * Queues a SubmitProfileOperate for the shown card without asking for a password or code. It
 * carries the card id and number, the stored mcPwd and the operation string fixed when the
 * listener was created.
 */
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
            operate.cardId = activity.profile.cardId;
            operate.cardNo = activity.profile.cardNo;
            operate.mcPwd = activity.userInfo.mcPwd;
            operate.operation = value;
        } catch (Exception e) {
            // On an exception the trace is printed, and whatever fields were set are still sent.
            e.printStackTrace();
        }
        activity.adduseroperate(operate);
    }
}
