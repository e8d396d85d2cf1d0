/*
 * Timer task that hands each tick from the timer thread to the UI thread through the detail
 * activity, because views may only be changed there.
 */
package com.ralrinia.life.activity.dialog;

import java.util.TimerTask;

class ResendTimerTask extends TimerTask {
  final VerifyPhoneClickListener listener;

  ResendTimerTask(VerifyPhoneClickListener send) {
    this.listener = send;
  }

  @Override
  public void run() {
    listener.dialog.detailActivity.runOnUiThread(new ResendRunnable(this));
  }
}
