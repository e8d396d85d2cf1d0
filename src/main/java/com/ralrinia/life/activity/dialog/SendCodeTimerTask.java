/*
 * Timer task that runs each tick's SendCodeRunnable on the UI thread through the detail activity,
 * passing along the send view it must update.
 */
package com.ralrinia.life.activity.dialog;

import android.widget.TextView;

import java.util.TimerTask;

class SendCodeTimerTask extends TimerTask {
  final SendCodeClickListener listener;

  SendCodeTimerTask(SendCodeClickListener send, TextView btn) {
    this.listener = send;
    this.sendBtn = btn;
  }

  private final TextView sendBtn;

  @Override
  public void run() {
    listener.dialog.detailActivity.runOnUiThread(new SendCodeRunnable(this, sendBtn));
  }
}
