package com.ralrinia.life.activitycard;

public class ActivityCard27 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard27() {

	}

	public ActivityCard27(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.MobileListTask2(datamark);
	}

	/**
	 * Returns a fresh MobileListTask2 on every call; nothing is
	 * copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.MobileListTask2 getdata = new com.ralrinia.life.model.show.MobileListTask2(datamark);

		return getdata;
	}
}
