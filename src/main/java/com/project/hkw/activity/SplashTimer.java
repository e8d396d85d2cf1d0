/*
 * Waits out the splash delay, then routes the user and finishes the welcome activity. The
 * "firststart" flag in the "phone" preferences defaults to true. On the first run it opens the
 * guide pages and clears the flag, so the guide appears only once. On later runs it opens the
 * splash-activity route with argument "0".
 */
package com.project.hkw.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.project.hkw.routing.ActivityRouter;

class SplashTimer extends CountDownTimer {
	final WelComeActivity welcomeActivity;

	SplashTimer(WelComeActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.welcomeActivity = activity;
	}

	@Override
	public void onFinish() {
		boolean runningtimesetting = welcomeActivity.sharedPrefs.getBoolean(
				"firststart", true);
		if (runningtimesetting) {
			welcomeActivity.prefsEditor = welcomeActivity.sharedPrefs.edit();
			Intent intent = new Intent(welcomeActivity,
					AndyViewPagerActivity.class);
			welcomeActivity.startActivity(intent);

			welcomeActivity.prefsEditor.putBoolean("firststart", false);
			welcomeActivity.prefsEditor.commit();
			welcomeActivity.finish();
		} else {

			Intent intent = ActivityRouter.newActivityIntent(
					welcomeActivity, ActivityRouter.getSplashActivityKey(),
					"0");
			welcomeActivity.startActivity(intent);
			welcomeActivity.finish();
		}

	}

	/**
	 * No per-tick work; WelComeActivity sets the interval equal to the whole delay.
	 */
	@Override
	public void onTick(long millisUntilFinished) {

	}
}
