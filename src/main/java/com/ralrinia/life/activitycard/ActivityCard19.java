/*
 * Ties a ChildItemTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard19 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard19() {

	}

	public ActivityCard19(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ChildItemTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ChildItemTask getdata = new com.ralrinia.life.model.show.ChildItemTask(datamark);

		return getdata;
	}
}
