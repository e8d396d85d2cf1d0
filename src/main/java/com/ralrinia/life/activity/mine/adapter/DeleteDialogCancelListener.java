/*
 * Cancel button of the member delete dialog. It only dismisses the dialog it was given, so no
 * delete request is queued.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class DeleteDialogCancelListener implements View.OnClickListener{

	final MyMembersDeleteListener parent;
	private final CommWindowDialog dialog;

	DeleteDialogCancelListener(MyMembersDeleteListener myMembersDeleteListener, CommWindowDialog dialog) {
		this.parent = myMembersDeleteListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
