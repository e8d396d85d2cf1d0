/*
 * Wires a call dialog's view so that tapping the view itself or the dialog_call text closes the
 * dialog, while tapping send_phonenumber opens the dialer and then closes it.
 */
package com.ralrinia.life.activity.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrinia.life.R;

public class CallDialogHelper
{
	public void setupButtons(final Dialog dialog, View view, Context context)
	{
		// Set on the root view, so a tap that no child click listener handles also closes the
		// dialog.
		view.setOnClickListener(new DismissClickListener(this, dialog));
		final TextView dialTextView = (TextView) view.findViewById(R.id.send_phonenumber);

		// 拨号
		dialTextView.setOnClickListener(new DialClickListener(this, context, dialog));
		((TextView) view.findViewById(R.id.dialog_call)).setOnClickListener(new DismissOnClickListener(this, dialog));
	}
}
