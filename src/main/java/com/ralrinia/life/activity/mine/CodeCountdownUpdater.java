/*
 * UI-thread step of the code-request countdown: it labels sendMessageBtn with the remaining count
 * or, at zero, re-enables it and cancels the timer task.
 */
package com.ralrinia.life.activity.mine;

class CodeCountdownUpdater implements Runnable {

	final CodeCountdownTask timerTask;

	CodeCountdownUpdater(CodeCountdownTask timerTask) {
		this.timerTask = timerTask;
	}

	public void run() {
		if (timerTask.activity.countdown <= 0) {
			timerTask.activity.sendMessageBtn.setEnabled(true);
			timerTask.activity.sendMessageBtn.setText("重新获取验证码");
			timerTask.activity.task.cancel();
		} else {
			timerTask.activity.sendMessageBtn.setText("获取验证码" + timerTask.activity.countdown);
		}
		// Decrements on every run: starting from 3 the label shows 3, 2, 1, then at 0 the button
		// is enabled again.
		timerTask.activity.countdown--;
	}
}
