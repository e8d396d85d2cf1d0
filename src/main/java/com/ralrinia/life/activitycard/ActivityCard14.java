/*
 * Ties an ItemListTask2 to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard14 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard14() {

	}

	public ActivityCard14(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.ItemListTask2(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.ItemListTask2 getdata = new com.ralrinia.life.model.show.ItemListTask2(datamark);

		return getdata;
	}
}
