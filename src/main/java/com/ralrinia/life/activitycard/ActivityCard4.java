/*
 * Ties a SubListTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard4 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard4() {

	}

	public ActivityCard4(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.SubListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.SubListTask getdata = new com.ralrinia.life.model.show.SubListTask(datamark);

		return getdata;
	}
}
