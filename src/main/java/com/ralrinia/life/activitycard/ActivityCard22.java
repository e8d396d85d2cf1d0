/*
 * Ties a RegionTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard22 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard22() {

	}

	public ActivityCard22(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.RegionTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.RegionTask getdata = new com.ralrinia.life.model.show.RegionTask(datamark);

		return getdata;
	}
}
