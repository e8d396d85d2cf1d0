/*
 * Click handler that dismisses the dialog it was built with, and does nothing when that dialog is
 * null.
 */
package com.ralrinia.life.activity.common;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener
{
	final CallDialogHelper owner;
	private final Dialog dialog;

	DismissClickListener(final CallDialogHelper owner, final Dialog dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v)
	{
		if (dialog != null)
		{
			dialog.dismiss();
		}
	}
}
