/*
 * Base class for a broadcast receiver that turns a close-system-dialogs broadcast whose reason is
 * homekey into a call to onHomePressed, which subclasses implement.
 */
package com.base.hkw.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听 Home 键：系统关闭对话框的广播中 reason 为 homekey 时回调 onHomePressed。
 */
public abstract class HomeWatcherReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other action or reason is ignored; equals is called on the constants, so a null
		// action or a missing reason fails the test and does not throw.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))) {
			onHomePressed();
		}
	}

	public abstract void onHomePressed();
}
