/*
 * Ties a CityListCacheTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard15 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard15() {

	}

	public ActivityCard15(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.CityListCacheTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.CityListCacheTask getdata = new com.ralrinia.life.model.show.CityListCacheTask(datamark);

		return getdata;
	}
}
