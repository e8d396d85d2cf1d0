/*
 * Dismisses the supplementary-card account dialog when its title is tapped.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class SupplementDetailDismissListener implements View.OnClickListener
{
	final SupplementAccountDialog	dialog;

	SupplementDetailDismissListener(SupplementAccountDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
