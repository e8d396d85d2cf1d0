/*
 * Click handler that opens the system dialer prefilled with a fixed tel: number and then dismisses
 * the dialog it was given, so no call is placed without the user.
 */
package com.ralrinia.life.activity.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener
{
	final CallDialogHelper owner;
	private final Context context;
	private final Dialog dialog;

	DialClickListener(
			final CallDialogHelper owner, final Context context,
			final Dialog dialog)
	{
		this.owner = owner;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v)
	{
		final Uri data = Uri.parse("tel:4000000000");
		// ACTION_DIAL only shows the number in the dialer, so no call permission is needed.
		final Intent intent = new Intent("android.intent.action.DIAL", data);
		context.startActivity(intent);
		// Dismissed after startActivity, so the dialog is still attached while the dialer is
		// launched.
		dialog.dismiss();
	}
}
