package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.Timer;

/**
 * A dialog whose verification-code countdown runs on its own Timer: the Timer is cancelled when the
 * dialog stops and made anew when it starts, so no thread outlives the dialog.
 */
public class CountdownDialog extends Dialog {
	Timer timer = new Timer();

	public CountdownDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onStart() {
		super.onStart();
		timer.cancel();
		timer = new Timer();
	}

	@Override
	protected void onStop() {
		timer.cancel();
		super.onStop();
	}
}
