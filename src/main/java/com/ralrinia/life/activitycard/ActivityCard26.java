/*
 * Ties a NearbyShopTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard26 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard26() {

	}

	public ActivityCard26(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.NearbyShopTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.NearbyShopTask getdata = new com.ralrinia.life.model.show.NearbyShopTask(datamark);

		return getdata;
	}
}
