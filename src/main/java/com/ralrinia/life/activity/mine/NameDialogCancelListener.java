/*
 * Click handler that dismisses the account activity's nicknameDialog without saving anything.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;

class NameDialogCancelListener implements OnClickListener {

	final AccountInfoActivity activity;

	NameDialogCancelListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nicknameDialog.dismiss();
	}
}
