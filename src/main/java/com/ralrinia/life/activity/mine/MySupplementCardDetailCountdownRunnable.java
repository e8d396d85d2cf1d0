/*
 * One countdown tick for the card detail screen, run on the UI thread. With seconds left it shows
 * the prompt plus the count. At zero or below it re-enables sendCodeButton, shows the retry text
 * and cancels the task.
 */
package com.ralrinia.life.activity.mine;

/**
 * 计时器执行程序
 */

class MySupplementCardDetailCountdownRunnable implements Runnable {

    final MySupplementCardDetailCountdownTask task;

    MySupplementCardDetailCountdownRunnable(MySupplementCardDetailCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.activity.countdownSeconds <= 0) {
            task.activity.sendCodeButton.setEnabled(true);
            task.activity.sendCodeButton.setText("重新获取验证码");
            task.activity.countdownTask.cancel();
        } else {
            task.activity.sendCodeButton.setText("获取验证码" + task.activity.countdownSeconds);
        }
        // The count drops on every tick and reaches -1 on the cancelling one.
        task.activity.countdownSeconds--;
    }
}
