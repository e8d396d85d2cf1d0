package com.ralrinia.life.activitycard;

public class ActivityCard29 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard29() {

	}

	public ActivityCard29(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ItemDetailTask(datamark);
	}

	/**
	 * Returns a fresh ItemDetailTask on every call; nothing is
	 * copied from showdata.
	 */
	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ItemDetailTask getdata = new com.ralrinia.life.model.show.ItemDetailTask(datamark);

		return getdata;
	}
}
