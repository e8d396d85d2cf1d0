/*
 * Click handler that dismisses the account activity's emailDialog; it changes no stored data.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;

class EmailDialogCancelListener implements OnClickListener {

	final AccountInfoActivity activity;

	EmailDialogCancelListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emailDialog.dismiss();
	}
}
