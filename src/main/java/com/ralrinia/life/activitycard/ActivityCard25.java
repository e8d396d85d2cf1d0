package com.ralrinia.life.activitycard;

public class ActivityCard25 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard25() {

	}

	public ActivityCard25(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ItemRefreshTask2(datamark);
	}

	/**
	 * Returns a fresh ItemRefreshTask2 on every call; nothing is
	 * copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ItemRefreshTask2 getdata = new com.ralrinia.life.model.show.ItemRefreshTask2(datamark);

		return getdata;
	}
}
