package com.ralrinia.life.activitycard;

public class ActivityCard12 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard12() {

	}

	public ActivityCard12(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.LoginSyncTask(datamark);
	}

	/**
	 * Returns a fresh LoginSyncTask on every call; nothing
	 * is copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.LoginSyncTask getdata = new com.ralrinia.life.model.show.LoginSyncTask(datamark);

		return getdata;
	}
}
