/*
 * Closes the account info activity's name dialog on click, discarding the typed text without
 * submitting anything.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

/** 取消按钮 */
class AccountInfoCancelListener2 implements View.OnClickListener {

	final AccountInfoActivity activity;

	AccountInfoCancelListener2(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.nameDialog.dismiss();
	}
}
