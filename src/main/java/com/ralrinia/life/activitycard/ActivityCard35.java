package com.ralrinia.life.activitycard;

public class ActivityCard35 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard35() {

	}

	public ActivityCard35(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.RangeListTask(datamark);
	}

	/**
	 * Returns a fresh RangeListTask on every call; nothing is
	 * copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.RangeListTask getdata = new com.ralrinia.life.model.show.RangeListTask(datamark);

		return getdata;
	}
}
