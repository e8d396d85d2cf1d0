/*
 * Timer tick for UpdatePasswordActivity's countdown; it only posts a CountdownUiUpdater to the UI
 * thread, where views are updated.
 */
package com.ralrinia.life.activity.home;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
    final UpdatePasswordActivity hostActivity;
    CountdownTask(UpdatePasswordActivity activity){
    	this.hostActivity = activity;
    }
    @Override
    public void run()
    {
        hostActivity.runOnUiThread(new CountdownUiUpdater(this));
    }
}
