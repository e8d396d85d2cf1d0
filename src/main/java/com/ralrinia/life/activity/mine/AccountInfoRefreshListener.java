/*
 * Click handler that calls the account activity's showAvatarDialog on every click, the same action
 * as the edit and navigation handlers.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;

class AccountInfoRefreshListener implements OnClickListener {

	final AccountInfoActivity activity;

	AccountInfoRefreshListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAvatarDialog();
	}
}
