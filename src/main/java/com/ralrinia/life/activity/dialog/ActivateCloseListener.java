/*
 * Closes the supplement-card activation form when its title view is tapped, as wired by
 * SupplementActivateDialog's constructor.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class ActivateCloseListener implements View.OnClickListener {
  final SupplementActivateDialog dialog;

  ActivateCloseListener(SupplementActivateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
