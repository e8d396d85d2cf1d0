/*
 * Handles the married choice: it sets the owner's marital code to 2, mirrors that in the hidden
 * code text and the visible label, then closes the picker it was built with.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.view.View;

class MarriedOptionListener implements View.OnClickListener {
	private final Dialog dialog;
	final ExaminationDialog owner;

	MarriedOptionListener(final ExaminationDialog owner,
			final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.owner.maritalStatus = 2;
		this.owner.maritalCodeText.setText("2");
		this.owner.maritalStatusLabel.setText("已婚");
		this.dialog.dismiss();
	}
}
