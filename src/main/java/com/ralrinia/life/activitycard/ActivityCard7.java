/*
 * Ties a UserInfoCheckTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard7 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard7() {

	}

	public ActivityCard7(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.UserInfoCheckTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.UserInfoCheckTask getdata = new com.ralrinia.life.model.show.UserInfoCheckTask(datamark);

		return getdata;
	}
}
