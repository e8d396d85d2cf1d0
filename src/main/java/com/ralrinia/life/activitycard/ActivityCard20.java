/*
 * Ties a CityLocationTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard20 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard20() {

	}

	public ActivityCard20(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.CityLocationTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.CityLocationTask getdata = new com.ralrinia.life.model.show.CityLocationTask(datamark);

		return getdata;
	}
}
