/*
 * One countdown tick for SupplementVerifyDialog on the UI thread: from 60 it shows the label plus
 * 60, 59 and so on, and at 0 re-enables the button and cancels the task.
 */
package com.ralrinia.life.activity.dialog;

class ResendRunnable implements Runnable {
  final ResendTimerTask task;

  ResendRunnable(ResendTimerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    if (task.listener.dialog.countdown <= 0) {
      task.listener.dialog.sendButton.setEnabled(true); // 按钮可用
      task.listener.dialog.sendButton.setText("重新获取验证码");
      task.listener.dialog.countdownTask.cancel();
    } else {
      task.listener.dialog.sendButton.setText("获取验证码" + task.listener.dialog.countdown);
    }
    task.listener.dialog.countdown--;
  }
}
