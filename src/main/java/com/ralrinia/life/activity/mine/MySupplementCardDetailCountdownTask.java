/*
 * Timer task for the detail screen's code countdown. Each time the timer fires it hands a new
 * runnable to runOnUiThread, so the button is updated on the UI thread.
 */
package com.ralrinia.life.activity.mine;

import java.util.TimerTask;

/**
 * 计时器
 */
class MySupplementCardDetailCountdownTask extends TimerTask {

    final MySupplementCardDetailActivity activity;

    MySupplementCardDetailCountdownTask(MySupplementCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new MySupplementCardDetailCountdownRunnable(this));
    }
}
