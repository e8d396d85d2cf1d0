/*
 * Runs one countdown tick on the UI thread. While seconds remain it shows the prompt with the
 * remaining count. At zero or below it re-enables the send-code view, shows the retry text and
 * cancels the timer task.
 */
package com.ralrinia.life.activity.mine;

/**
 * 计时器
 */
class MySupplementCardApplyforCountdownRunnable implements Runnable {

    final MySupplementCardApplyforCountdownTask task;

    MySupplementCardApplyforCountdownRunnable(MySupplementCardApplyforCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.parent.activity.countdownSeconds <= 0) {
            task.parent.activity.sendCodeView.setEnabled(true);
            task.parent.activity.sendCodeView.setText("重新获取验证码");
            task.parent.activity.countdownTask.cancel();
        } else {
            task.parent.activity.sendCodeView.setText("获取验证码" + task.parent.activity.countdownSeconds);
        }
        // The count drops on every tick, including the cancelling one, which takes it to -1.
        task.parent.activity.countdownSeconds--;
    }
}
