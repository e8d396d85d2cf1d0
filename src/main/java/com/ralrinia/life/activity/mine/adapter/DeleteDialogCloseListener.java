/*
 * Set on the delete dialog's root view by MyMembersDeleteListener, so a tap outside the two
 * buttons dismisses the dialog without deleting.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class DeleteDialogCloseListener implements View.OnClickListener{

	final MyMembersDeleteListener parent;
	private final CommWindowDialog dialog;

	DeleteDialogCloseListener(MyMembersDeleteListener myMembersDeleteListener, CommWindowDialog dialog) {
		this.parent = myMembersDeleteListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
