/*
 * Ties a CategoryTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard30 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard30() {

	}

	public ActivityCard30(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.CategoryTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.CategoryTask getdata = new com.ralrinia.life.model.show.CategoryTask(datamark);

		return getdata;
	}
}
