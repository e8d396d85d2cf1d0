/*
 * Forwards a cancel of the owning BaseDialog to its dismissCallback, if set, leaving the owner's
 * dialog field as is.
 */
package com.base.hkw.dialog;

import android.content.DialogInterface;

class CancelForwarder implements android.content.DialogInterface.OnCancelListener {
	final BaseDialog owner;

	CancelForwarder(BaseDialog dlg) {
		super();
		owner = dlg;
	}

	public void onCancel(DialogInterface dialog) {
		if (owner.dismissCallback != null)
			owner.dismissCallback.onDismiss();
	}
}
