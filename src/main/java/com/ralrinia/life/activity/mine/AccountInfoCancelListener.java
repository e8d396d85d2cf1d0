/*
 * Click handler that closes the account screen's phone dialog, reached through the activity's
 * phoneDialog field, whatever view was clicked.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;

class AccountInfoCancelListener implements OnClickListener {

	final AccountInfoActivity activity;

	AccountInfoCancelListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneDialog.dismiss();
	}
}
