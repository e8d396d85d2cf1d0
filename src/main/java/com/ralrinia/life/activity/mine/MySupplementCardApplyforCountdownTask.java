/*
 * Timer task that fires on the activity's Timer thread and posts a countdown runnable to the UI
 * thread, because the send-code view may only be changed there.
 */
package com.ralrinia.life.activity.mine;

import java.util.TimerTask;

/**
 * 计时器
 */
class MySupplementCardApplyforCountdownTask extends TimerTask {

    final MySupplementCardApplyforClickListener parent;

    MySupplementCardApplyforCountdownTask(MySupplementCardApplyforClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.runOnUiThread(new MySupplementCardApplyforCountdownRunnable(this));
    }
}
