/*
 * Ties a ShopInfoTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard24 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard24() {

	}

	public ActivityCard24(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ShopInfoTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ShopInfoTask getdata = new com.ralrinia.life.model.show.ShopInfoTask(datamark);

		return getdata;
	}
}
