/*
 * Ties a LocalSettingTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard28 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard28() {

	}

	public ActivityCard28(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.LocalSettingTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.LocalSettingTask getdata = new com.ralrinia.life.model.show.LocalSettingTask(datamark);

		return getdata;
	}
}
