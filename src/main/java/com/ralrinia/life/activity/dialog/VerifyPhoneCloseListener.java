/*
 * Dismisses the supplement verification dialog when its title view is tapped;
 * SupplementVerifyDialog's constructor attaches it.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class VerifyPhoneCloseListener implements View.OnClickListener {
  final SupplementVerifyDialog dialog;

  VerifyPhoneCloseListener(SupplementVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
