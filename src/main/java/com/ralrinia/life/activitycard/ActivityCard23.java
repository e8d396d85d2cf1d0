/*
 * Ties a ListCountTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard23 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard23() {

	}

	public ActivityCard23(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ListCountTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ListCountTask getdata = new com.ralrinia.life.model.show.ListCountTask(datamark);

		return getdata;
	}
}
