/*
 * Ties a BrandListTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard31 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard31() {

	}

	public ActivityCard31(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.BrandListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.BrandListTask getdata = new com.ralrinia.life.model.show.BrandListTask(datamark);

		return getdata;
	}
}
