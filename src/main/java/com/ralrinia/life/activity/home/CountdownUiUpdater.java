/*
 * Runs one countdown step on the UI thread, labelling sendCodeView with the count or, at 0 or
 * below, re-enabling it and cancelling countdownTask.
 */
package com.ralrinia.life.activity.home;

class CountdownUiUpdater implements Runnable{
	final CountdownTask task;
	CountdownUiUpdater(CountdownTask task){
		this.task = task;
	}
    @Override
    public void run() {
        if (task.hostActivity.countdown <= 0) {
            task.hostActivity.sendCodeView.setEnabled(true);
            task.hostActivity.sendCodeView.setText("重新获取验证码");
            task.hostActivity.countdownTask.cancel();
        }
        else
        {
            task.hostActivity.sendCodeView.setText("获取验证码" + task.hostActivity.countdown);
        }
        // Starting from 3, the labels show 3, 2 and 1, and the following step re-enables the
        // button.
        task.hostActivity.countdown--;
    }
}
