/*
 * One click handler for SupplementVerifyDialog's send and next buttons, dispatched by view id.
 * Send starts a 60-step countdown through ResendTimerTask and queues an SMS request; next checks
 * the account password, then the code, then submits an operation chosen by the dialog's verifyType
 * to the detail activity.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.Toast;

import com.project.hkw.util.Md5Util;
import com.ralrinia.life.R;
import com.ralrinia.life.operator.operate.SendSmsVerifyOperate;
import com.ralrinia.life.operator.operate.SubmitAddressOperate;
import com.ralrinia.life.operator.operate.SubmitContactOperate;

class VerifyPhoneClickListener implements View.OnClickListener {
  final SupplementVerifyDialog dialog;

  VerifyPhoneClickListener(SupplementVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.supp_sendmessagebtn:
        dialog.sendButton.setEnabled(false); // 按钮不可用
        dialog.countdownTask = new ResendTimerTask(this);
        dialog.countdown = 60;
        // Runs at once and then every 1000 ms; ResendRunnable cancels the task once countdown
        // reaches zero.
        dialog.timer.schedule(dialog.countdownTask, 0, 1000);
        SendSmsVerifyOperate operate = new SendSmsVerifyOperate();
        dialog.detailActivity.adduseroperate(operate);
        break;

      case R.id.supp_verify_next:
        // The checks run in the order password empty, password match, code empty, and each failure
        // shows one toast and stops.
        if (!dialog.passwordInput.getText().toString().equals("")) {
          // A match means MD5 of the main card number followed by the typed password equals the
          // stored mcPwd, and the stored hash is what gets submitted.
          if (dialog.verifyInfo
              .mcPwd
              .equals(Md5Util.md5(
                  dialog.verifyInfo.mcNo + dialog.passwordInput.getText().toString()))) {
            if (!dialog.codeInput.getText().toString().equals("")) {
              if (dialog.verifyType == 1) {
                SubmitAddressOperate o = new SubmitAddressOperate();
                o.cardId = dialog.cardInfo.cardId;
                o.mcPwd = dialog.verifyInfo.mcPwd;
                o.mobilePhone = dialog.extraData;
                o.newPassword = "";
                o.verifyCode = dialog.codeInput.getText().toString();
                dialog.detailActivity.adduseroperate(o);
              } else if (dialog.verifyType == 2) {
                SubmitAddressOperate o = new SubmitAddressOperate();
                o.cardId = dialog.cardInfo.cardId;
                o.mcPwd = dialog.verifyInfo.mcPwd;
                o.mobilePhone = "";
                // The new password is sent as MD5 of the supplement card number followed by
                // extraData.
                o.newPassword = Md5Util.md5(dialog.cardInfo.cardNo + dialog.extraData);
                o.verifyCode = dialog.codeInput.getText().toString();
                dialog.detailActivity.adduseroperate(o);
              } else if (dialog.verifyType == 3) {
                // extraData needs the amount before @ and the operation after it, for example
                // 100@x gives amount 100 and operation x; without @, values[1] throws.
                String[] values = dialog.extraData.split("@");
                SubmitContactOperate o = new SubmitContactOperate();
                o.cardId = dialog.cardInfo.cardId;
                o.operation = values[1];
                o.mcPwd = dialog.verifyInfo.mcPwd;
                o.amount = values[0];
                o.verifyCode = dialog.codeInput.getText().toString();
                dialog.detailActivity.adduseroperate(o);
              }
            } else {
              Toast.makeText(dialog.getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(dialog.getContext(), "当前密码不正确", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(dialog.getContext(), "账户密码不能为空", Toast.LENGTH_SHORT).show();
        }
        break;

      default:
        break;
    }
  }
}
