/*
 * Timer task that posts a CodeCountdownUpdater to the UI thread on each tick, since views may only
 * change there.
 */
package com.ralrinia.life.activity.mine;

import java.util.TimerTask;

class CodeCountdownTask extends TimerTask {

	final AccountInfoActivity activity;

	CodeCountdownTask(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new CodeCountdownUpdater(this));
	}
}
