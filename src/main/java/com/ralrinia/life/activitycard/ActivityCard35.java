package com.ralrinia.life.activitycard;

public class ActivityCard35 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard35() {

	}

	public ActivityCard35(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.activitycard.show.SubListTask2(datamark);
	}

	/**
	 * Returns a fresh SubListTask2 from the activitycard.show package on every call; nothing is
	 * copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.activitycard.show.SubListTask2 getdata = new com.ralrinia.life.activitycard.show.SubListTask2(datamark);

		return getdata;
	}
}
