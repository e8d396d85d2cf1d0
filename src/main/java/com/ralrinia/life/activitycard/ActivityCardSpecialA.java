/*
 * Ties a HomeActivitiesTask to a datamark. The one-argument constructor creates the first task,
 * and GetNewShowdata builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCardSpecialA extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCardSpecialA() {

	}

	public ActivityCardSpecialA(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.HomeActivitiesTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.HomeActivitiesTask getdata = new com.ralrinia.life.model.show.HomeActivitiesTask(datamark);

		return getdata;
	}
}
