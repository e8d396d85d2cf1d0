// Stand-in for the analytics agent com.analytics.agent.PageTracker (an outside analytics service, not
// to be had here): it writes the page visits to the log instead of reporting them.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class PageTracker {
	private static final String TAG = "PageTracker";

	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "pause " + context.getClass().getName());
	}
}
