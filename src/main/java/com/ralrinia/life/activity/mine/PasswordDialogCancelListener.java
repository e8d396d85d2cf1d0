/*
 * Click handler that dismisses the account activity's passwordDialog and does nothing else.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;

class PasswordDialogCancelListener implements OnClickListener {

	final AccountInfoActivity activity;

	PasswordDialogCancelListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.passwordDialog.dismiss();
	}

}
