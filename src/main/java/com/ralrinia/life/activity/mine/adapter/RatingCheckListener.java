/*
 * Handles clicks inside the evaluation dialog. Each of the good, middle and bad checkboxes sets
 * the adapter's defaultLevel to 3, 2 or 1 and leaves only itself checked, so the three act as a
 * single choice. A click on the title view dismisses the dialog.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.ralrinia.life.R;

@SuppressLint("NewApi")
class RatingCheckListener implements View.OnClickListener {
	final EvaluationAdapter host;

	RatingCheckListener(EvaluationAdapter adapter) {host = adapter;}

	@Override
	public void onClick(View view) {
		// Ids other than these four fall through and do nothing.
		switch (view.getId()) {
		case R.id.add_evmentpj_good_checkbox:
			host .defaultLevel = 3;
			host.goodCheckBox.setChecked(true);
			host.middleCheckBox.setChecked(false);
			host.badCheckBox.setChecked(false);
			return;
		case R.id.add_evmentpj_middle_checkbox:
			host.defaultLevel = 2;
			host.goodCheckBox.setChecked(false);
			host.middleCheckBox.setChecked(true);
			host.badCheckBox.setChecked(false);
			return;
		case R.id.add_evmentpj_bad_checkbox:
			host.defaultLevel = 1;
			host.goodCheckBox.setChecked(false);
			host.middleCheckBox.setChecked(false);
			host.badCheckBox.setChecked(true);
			return;
		case R.id.comm_titleid:
			host.dialog.dismiss();
			return;
		}
	}
}
