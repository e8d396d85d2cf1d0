/*
 * Dismisses the main-card verification dialog when its title view is tapped;
 * MainCardVerifyDialog's constructor attaches it.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class MainCardVerifyCloseListener implements View.OnClickListener {
  final MainCardVerifyDialog dialog;

  MainCardVerifyCloseListener(MainCardVerifyDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
