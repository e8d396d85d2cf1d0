/*
 * Opens the logistics tracking screen for one AdvanceRecord through the adapter's
 * GotoOtherActivity.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;

import com.project.hkw.model.AdvanceRecord;

class LogisticsTrackListener implements View.OnClickListener {
	final EvaluationAdapter host;
	private final AdvanceRecord order;

	LogisticsTrackListener(EvaluationAdapter host,
			AdvanceRecord record) {
		this.host = host;
		this.order = record;
	}

	@Override
	public void onClick(View view) {
		// The key passed along is rsNo, "@@" and the first comma-separated part of num; for
		// example rsNo "R1" and num "A,B" give "R1@@A", and a num without commas is passed whole.
		String[] str = order.num.split(",");
		host.GotoOtherActivity(
				"AKEY_LogisticsTrak",
				order.rsNo + "@@" + str[0]);
	}
}
