/*
 * Confirms a card operation that needs the current password and an SMS code. The typed password is
 * checked locally: Md5Util hashes mcNo followed by the input, and the result is compared to the
 * stored mcPwd. If that check and the code check pass, a SubmitProfileOperate is queued through
 * the activity. It carries the card id and number, the stored mcPwd, the code and the operation
 * string given at construction.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.project.hkw.util.Md5Util;
import com.ralrinia.life.operator.operate.SubmitProfileOperate;

class MySupplementCardDetailPasswordConfirmListener implements View.OnClickListener {

    final MySupplementCardDetailActivity activity;
    private final String password;

    MySupplementCardDetailPasswordConfirmListener(MySupplementCardDetailActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onClick(View v) {

        if (activity.passwordInput.getText().toString().equals("")) {
            Toast.makeText(activity, "当前密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!Md5Util.md5(activity.userInfo.mcNo + activity.passwordInput.getText().toString()).equals(activity.userInfo.mcPwd)) {
            Toast.makeText(activity, "当前密码不正确", Toast.LENGTH_SHORT).show();
        } else if (activity.messageCodeInput.getText().toString().equals("")) {
            Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            SubmitProfileOperate operate = new SubmitProfileOperate();
            try {
                operate.cardId = activity.profile.cardId;
                operate.cardNo = activity.profile.cardNo;
                // The stored mcPwd is sent, not the text the user typed.
                operate.mcPwd = activity.userInfo.mcPwd;
                operate.verifyCode = activity.messageCodeInput.getText().toString();
                operate.operation = password;
            } catch (Exception e) {
                // If reading a field throws, the trace is printed and the partly filled operate is
                // still queued.
                e.printStackTrace();
            }
            activity.adduseroperate(operate);
        }
    }
}
