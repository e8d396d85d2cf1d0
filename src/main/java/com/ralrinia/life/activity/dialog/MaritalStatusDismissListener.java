/*
 * Dismisses the marital-status dialog when its title is tapped.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class MaritalStatusDismissListener implements View.OnClickListener
{
	final MaritalStatusDialog	dialog;

	MaritalStatusDismissListener(MaritalStatusDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
