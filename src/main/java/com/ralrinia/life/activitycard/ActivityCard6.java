/*
 * Ties a ProfileWithMobileTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard6 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard6() {

	}

	public ActivityCard6(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ProfileWithMobileTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ProfileWithMobileTask getdata = new com.ralrinia.life.model.show.ProfileWithMobileTask(datamark);

		return getdata;
	}
}
