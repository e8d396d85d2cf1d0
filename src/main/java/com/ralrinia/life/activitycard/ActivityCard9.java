/*
 * Ties a PagedListTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call, copying nothing from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard9 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard9() {

	}

	public ActivityCard9(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.PagedListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.PagedListTask getdata = new com.ralrinia.life.model.show.PagedListTask(datamark);

		return getdata;
	}
}
