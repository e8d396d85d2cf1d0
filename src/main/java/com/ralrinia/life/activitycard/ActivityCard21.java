/*
 * Ties a DetailTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard21 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard21() {

	}

	public ActivityCard21(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.DetailTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.DetailTask getdata = new com.ralrinia.life.model.show.DetailTask(datamark);

		return getdata;
	}
}
