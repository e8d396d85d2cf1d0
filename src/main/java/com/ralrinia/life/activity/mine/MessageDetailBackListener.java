/*
 * Back button handler that asks the message detail activity to return to its parent screen.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

/** 返回按钮 */
class MessageDetailBackListener implements View.OnClickListener{

	final MessageDetailActivity activity;

	MessageDetailBackListener(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.GotoParentAcitivity();
	}
}
