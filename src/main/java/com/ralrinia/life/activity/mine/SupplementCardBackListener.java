/*
 * Click handler that leaves the supplement-card screen through the activity's GotoParentAcitivity.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;

class SupplementCardBackListener implements OnClickListener {

	final MySupplementCardUpdatelActivity activity;

	SupplementCardBackListener(MySupplementCardUpdatelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.GotoParentAcitivity();
	}

}
