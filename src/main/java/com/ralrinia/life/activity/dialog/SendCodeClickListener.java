/*
 * Starts the activation flow's SMS code request: it disables the send view, schedules a
 * SendCodeTimerTask at once and then every second on the dialog's timer, and hands a
 * SendSmsVerifyOperate to the detail activity.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.TextView;

import com.ralrinia.life.operator.operate.SendSmsVerifyOperate;

class SendCodeClickListener implements View.OnClickListener {
  final SupplementActivateDialog dialog;

  SendCodeClickListener(SupplementActivateDialog dialog, TextView sendBtn) {
    this.dialog = dialog;
    this.sendBtn = sendBtn;
  }

  private final TextView sendBtn;

  @Override
  public void onClick(View v) {
    sendBtn.setEnabled(false); // 按钮不可用

    dialog.countdownTask = new SendCodeTimerTask(this, sendBtn);

    // Resets the shared count before each send, replacing the initial 120.
    dialog.countdown = 60;
    dialog.timer.schedule(dialog.countdownTask, 0, 1000);
    SendSmsVerifyOperate operate = new SendSmsVerifyOperate();
    dialog.detailActivity.adduseroperate(operate);
  }
}
