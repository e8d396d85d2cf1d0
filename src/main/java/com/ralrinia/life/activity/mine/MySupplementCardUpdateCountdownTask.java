/*
 * Timer task created by the update click listener. Each time the timer fires it posts a countdown
 * runnable to the UI thread through the listener's activity, because views may only change there.
 */
package com.ralrinia.life.activity.mine;

import java.util.TimerTask;

/**
 * 计时器
 */
class MySupplementCardUpdateCountdownTask extends TimerTask {

    final MySupplementCardUpdateClickListener parent;

    MySupplementCardUpdateCountdownTask(MySupplementCardUpdateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.runOnUiThread(new MySupplementCardUpdateCountdownRunnable(this));
    }

}
