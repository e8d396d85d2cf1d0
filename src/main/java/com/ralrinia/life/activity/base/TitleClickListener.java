/*
 * Click handler for a titled activity's title view: it moves to the parent activity unless the
 * activity's interceptBack returns true.
 */
package com.ralrinia.life.activity.base;

import android.view.View;

class TitleClickListener implements View.OnClickListener{
	final TitledActivity activity;
	TitleClickListener(TitledActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (!activity.interceptBack()){
			activity.GotoParentAcitivity();
		}
	}
}
