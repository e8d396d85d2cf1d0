/*
 * Timer callback that hands each tick to the activity's UI thread, because the Timer thread must
 * not touch views.
 */
package com.ralrinia.life.activity.dialog;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
	final SupplementCardClickListener parent;
	
	CountdownTask(SupplementCardClickListener parent)
	{
		super();
		this.parent =  parent;
	}
	
	@Override
	public void run() {
		this.parent.dialog.activity.
                           runOnUiThread(new CountdownRunnable(this));
	}
}
