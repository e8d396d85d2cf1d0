package com.ralrinia.life.activitycard;

public class ActivityCard33 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard33() {

	}

	public ActivityCard33(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ItemListTask(datamark);
	}

	/**
	 * Returns a fresh ItemListTask for datamark on every call; no fields carry over from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ItemListTask getdata = new com.ralrinia.life.model.show.ItemListTask(datamark);

		return getdata;
	}
}
