package com.ralrinia.life.activitycard;

public class ActivityCard34 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard34() {

	}

	public ActivityCard34(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.UserDataTask(datamark);
	}

	/**
	 * Returns a fresh UserDataTask for datamark on every call; no fields carry over from
	 * showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.UserDataTask getdata = new com.ralrinia.life.model.show.UserDataTask(datamark);

		return getdata;
	}
}
