/*
 * Runs one countdown tick on the UI thread: it shows the remaining seconds on the send-code
 * button, or, once the count is zero or below, re-enables the button and cancels the task.
 */
package com.ralrinia.life.activity.dialog;

class CountdownRunnable implements Runnable
{
	final CountdownTask task;
	
	CountdownRunnable(CountdownTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run() {
		if (this.task.parent.dialog.countdownSeconds <= 0) {
			this.task.parent.dialog.sendCodeButton.setEnabled(true);
			this.task.parent.dialog.sendCodeButton.
                 setText("重新获取验证码");
			this.task.parent.dialog.countdownTask.cancel();
		} else {
			this.task.parent.dialog.sendCodeButton.
                 setText("获取验证码" + 
                     this.task.parent.dialog.countdownSeconds);
		}
		// Starting from 60, the labels run 60 down to 1, and the 61st tick frees the button.
		this.task.parent.dialog.countdownSeconds--;
	}
}
