/*
 * UI-thread tick of the activation code countdown: starting at 60 it shows the label plus the
 * count, and the 61st tick finds 0, re-enables the send view and cancels the task, leaving
 * countdown at -1.
 */
package com.ralrinia.life.activity.dialog;

import android.widget.TextView;

class SendCodeRunnable implements Runnable {
  final SendCodeTimerTask task;

  SendCodeRunnable(SendCodeTimerTask task, TextView btn) {
    this.task = task;
    this.sendBtn = btn;
  }

  private final TextView sendBtn;

  @Override
  public void run() {
    if (task.listener.dialog.countdown <= 0) {
      sendBtn.setEnabled(true);
      sendBtn.setText("重新获取验证码");
      task.listener.dialog.countdownTask.cancel();
    } else {
      sendBtn.setText("获取验证码" + task.listener.dialog.countdown);
    }
    task.listener.dialog.countdown--;
  }
}
