package com.ralrinia.life.activitycard;

public class ActivityCard32 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard32() {

	}

	public ActivityCard32(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.HealthCareListTask(datamark);
	}

	/**
	 * Returns a fresh HealthCareListTask for datamark on every call; no fields carry over from
	 * showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.HealthCareListTask getdata = new com.ralrinia.life.model.show.HealthCareListTask(datamark);

		return getdata;
	}
}
