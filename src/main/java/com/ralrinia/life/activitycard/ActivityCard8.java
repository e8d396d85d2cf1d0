/*
 * Ties a CityInitTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard8 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard8() {

	}

	public ActivityCard8(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.CityInitTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.CityInitTask getdata = new com.ralrinia.life.model.show.CityInitTask(datamark);

		return getdata;
	}
}
