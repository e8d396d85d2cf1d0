/*
 * Ties a RetailShopDetailTask to a datamark. The constructor creates the first task, and
 * GetNewShowdata builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard2 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard2() {

	}

	public ActivityCard2(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.RetailShopDetailTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.RetailShopDetailTask getdata = new com.ralrinia.life.model.show.RetailShopDetailTask(datamark);

		return getdata;
	}
}
