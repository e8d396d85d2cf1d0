package com.ralrinia.life.activitycard;

public class ActivityCard30 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard30() {

	}

	public ActivityCard30(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.MobileListTask2(datamark);
	}

	/**
	 * Returns a fresh MobileListTask2 for datamark on every call; no fields carry over from
	 * showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.MobileListTask2 getdata = new com.ralrinia.life.model.show.MobileListTask2(datamark);

		return getdata;
	}
}
