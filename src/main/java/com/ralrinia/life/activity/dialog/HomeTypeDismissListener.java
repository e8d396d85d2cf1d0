/*
 * Dismisses the home-type dialog when its title is tapped.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class HomeTypeDismissListener implements View.OnClickListener
{
	final HomeTypeDialog	dialog;

	HomeTypeDismissListener(HomeTypeDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
