/*
 * Ties an EmptyTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard17 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard17() {

	}

	public ActivityCard17(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.EmptyTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.EmptyTask getdata = new com.ralrinia.life.model.show.EmptyTask(datamark);

		return getdata;
	}
}
