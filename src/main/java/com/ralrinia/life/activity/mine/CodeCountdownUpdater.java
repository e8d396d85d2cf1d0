package com.ralrinia.life.activity.mine;

class CodeCountdownUpdater implements Runnable {

	final CodeCountdownTask timerTask;

	CodeCountdownUpdater(CodeCountdownTask timerTask) {
		this.timerTask = timerTask;
	}

	public void run() {
		if (timerTask.activity.countdownSeconds <= 0) {
			timerTask.activity.sendCodeButton.setEnabled(true);
			timerTask.activity.sendCodeButton.setText("重新获取验证码");
			timerTask.activity.countdownTask.cancel();
		} else {
			timerTask.activity.sendCodeButton.setText("获取验证码" + timerTask.activity.countdownSeconds);
		}
		timerTask.activity.countdownSeconds--;
	}
}
