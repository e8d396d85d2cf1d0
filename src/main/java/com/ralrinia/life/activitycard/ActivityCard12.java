package com.ralrinia.life.activitycard;

public class ActivityCard12 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard12() {

	}

	public ActivityCard12(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.activitycard.show.AccountSyncTask2(datamark);
	}

	/**
	 * Returns a fresh AccountSyncTask2 from the activitycard.show package on every call; nothing
	 * is copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.activitycard.show.AccountSyncTask2 getdata = new com.ralrinia.life.activitycard.show.AccountSyncTask2(datamark);

		return getdata;
	}
}
