/*
 * Closes the cancel-confirmation dialog when its negative button is tapped, and leaves the
 * appointment as it is, with no operation queued.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class DialogCancelListener implements View.OnClickListener {
	final CancelClickListener       parent           ;
	private final CommWindowDialog dialog            ;

	DialogCancelListener(CancelClickListener parent0, CommWindowDialog dialog0) {
		parent   =parent0;
		dialog   =dialog0;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
