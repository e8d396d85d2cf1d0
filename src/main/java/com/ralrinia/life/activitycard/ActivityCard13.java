/*
 * Ties a RecordListTask to a datamark. The constructor creates the first task, and GetNewShowdata
 * builds a fresh one on each call with nothing taken from showdata.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard13 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard13() {

	}

	public ActivityCard13(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.RecordListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.RecordListTask getdata = new com.ralrinia.life.model.show.RecordListTask(datamark);

		return getdata;
	}
}
