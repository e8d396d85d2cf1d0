/*
 * Ties an ItemRefreshTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard18 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard18() {

	}

	public ActivityCard18(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ItemRefreshTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ItemRefreshTask getdata = new com.ralrinia.life.model.show.ItemRefreshTask(datamark);

		return getdata;
	}
}
