/*
 * Ties a MobileListTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard3 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard3() {

	}

	public ActivityCard3(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.MobileListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.MobileListTask getdata = new com.ralrinia.life.model.show.MobileListTask(datamark);

		return getdata;
	}
}
