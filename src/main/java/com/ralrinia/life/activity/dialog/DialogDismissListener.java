/*
 * Dismisses a VerifyMessageDialog when the view this listener is attached to is clicked.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
	final VerifyMessageDialog	dialog;

	DialogDismissListener(VerifyMessageDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
