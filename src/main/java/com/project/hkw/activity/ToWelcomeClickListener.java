/*
 * Opens WelComeActivity when the last guide page is tapped, then finishes the guide so Back does
 * not return to it.
 */
package com.project.hkw.activity;

import android.content.Intent;
import android.view.View;

class ToWelcomeClickListener implements View.OnClickListener {
	final AndyViewPagerActivity activity;

	ToWelcomeClickListener(AndyViewPagerActivity activitys) {
		this.activity = activitys;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WelComeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
