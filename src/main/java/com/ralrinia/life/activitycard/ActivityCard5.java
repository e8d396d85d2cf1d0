/*
 * Ties a ProfileTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard5 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard5() {

	}

	public ActivityCard5(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ProfileTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ProfileTask getdata = new com.ralrinia.life.model.show.ProfileTask(datamark);

		return getdata;
	}
}
