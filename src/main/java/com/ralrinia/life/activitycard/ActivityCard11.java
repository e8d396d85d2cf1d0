/*
 * Ties an AccountSyncTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard11 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard11() {

	}

	public ActivityCard11(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.AccountSyncTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.AccountSyncTask getdata = new com.ralrinia.life.model.show.AccountSyncTask(datamark);

		return getdata;
	}
}
