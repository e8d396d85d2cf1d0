/*
 * Closes BaiduMapDetailActivity's mapDialog when clicked.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener
{
	final BaiduMapDetailActivity hostActivity;
	DismissDialogClickListener(BaiduMapDetailActivity activity){
		this.hostActivity = activity;
	}
	@Override
	public void onClick(View view)
	{
		// mapDialog may not exist yet, so a click with no dialog does nothing.
		if (hostActivity.mapDialog != null)
		{
			hostActivity.mapDialog.dismiss();
		}
	}
}
