/*
 * Validates the activation form on submit and, when it passes, opens a main-card
 * phone-verification dialog whose buttons act on this form.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.Toast;

import com.ralrinia.life.R;

class ActivateSubmitListener implements View.OnClickListener {
  final SupplementActivateDialog dialog;

  ActivateSubmitListener(SupplementActivateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    // Any blank field, tested as exactly empty text, goes straight to the incomplete-data toast in
    // the else branch.
    if (!dialog.nameText.getText().toString().equals("")
        && !dialog.cardNoInput.getText().toString().equals("")
        && !dialog.phoneInput.getText().toString().equals("")
        && !dialog.passwordInput.getText().toString().equals("")
        && !dialog.confirmInput.getText().toString().equals("")) {
      if (!dialog.passwordInput.getText().toString().equals(
          dialog.confirmInput.getText().toString())) {
        Toast.makeText(dialog.getContext(), "设置密码不一致", Toast.LENGTH_SHORT).show();
        return;
      }
      // Only the character count is checked, so five or seven characters stop here while any six
      // characters pass.
      if (dialog.passwordInput.length() != 6) {
        Toast.makeText(dialog.getContext(), "只能输入6位密码", Toast.LENGTH_SHORT).show();
        return;
      }
      MainCardVerifyDialog verifyDialog =
          new MainCardVerifyDialog(dialog.getContext(), R.style.Transparent_title);
      View verifyView = verifyDialog.getRootView();
      // Wiring goes through the root view before show, because the verify dialog only sets its
      // content view in onCreate.
      dialog.bindVerifyDialog(verifyDialog, verifyView);
      verifyDialog.show();
    } else {
      Toast.makeText(dialog.getContext(), "数据不完整", Toast.LENGTH_SHORT).show();
    }
  }
}
