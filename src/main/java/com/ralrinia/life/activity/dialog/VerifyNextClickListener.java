/*
 * Final step of the activation flow, on the verify dialog's next button: once the code and account
 * password are non-empty and the password matches the stored hash, it builds a
 * SubmitProfileOperate from the activation form and queues it on the detail activity.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.hkw.util.Md5Util;
import com.ralrinia.life.operator.operate.SubmitProfileOperate;

class VerifyNextClickListener implements View.OnClickListener {
  final SupplementActivateDialog dialog;

  VerifyNextClickListener(
      SupplementActivateDialog dialog, TextView sendBtn, EditText accountPassInput) {
    this.dialog = dialog;
    this.sendBtn = sendBtn;
    this.currentPassword = accountPassInput;
  }

  /**
   * Holds the verify dialog's code input passed in by bindVerifyDialog; its text is sent as the
   * verification code.
   */
  private final TextView sendBtn;
  private final EditText currentPassword;

  @Override
  public void onClick(View v) {
    if (!sendBtn.getText().toString().equals("")) {
      if (!currentPassword.getText().toString().equals("")) {
        // The match is MD5 of the main card number followed by the typed password, compared with
        // the stored mcPwd.
        if (Md5Util.md5(dialog.verifyInfo.mcNo + currentPassword.getText().toString())
            .equals(dialog.verifyInfo.mcPwd)) {
          SubmitProfileOperate o = new SubmitProfileOperate();
          // If a field access throws, the stack trace is printed and the partly filled operation
          // is still queued below.
          try {
            o.cardId = dialog.cardInfo.cardId;
            o.mcPwd = Md5Util.md5(dialog.verifyInfo.mcNo + currentPassword.getText().toString());
            o.cardNo = dialog.cardNoInput.getText().toString();
            // The new card password is hashed the same way, prefixed with the card number typed
            // into the activation form.
            o.cardPwd = Md5Util.md5(dialog.cardNoInput.getText().toString() + dialog.confirmInput.getText().toString());
            o.operation = "activate";
            o.verifyCode = sendBtn.getText().toString();
          } catch (Exception e1) {
            e1.printStackTrace();
          }
          dialog.detailActivity.adduseroperate(o);
        } else {
          Toast.makeText(dialog.getContext(), "当前密码不正确", Toast.LENGTH_SHORT).show();
          return;
        }
      } else {
        Toast.makeText(dialog.getContext(), "当前密码不能为空", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(dialog.getContext(), "验证码不能为空", Toast.LENGTH_SHORT).show();
    }
  }
}
