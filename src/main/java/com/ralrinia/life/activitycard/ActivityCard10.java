/*
 * Binds a HospitalSearchTask to a datamark and keeps its four search settings when the task is
 * rebuilt. The one-argument constructor creates the first task. returnserverbaseoperate writes
 * values from a RegisterInfoOperator into it and clears haveinit. GetNewShowdata later copies the
 * same four fields into each new task, so the settings outlive the task object.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard10 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard10() {

	}

	public ActivityCard10(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.HospitalSearchTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		// Starts from a new task for the same datamark; if showdata is null the copy is skipped
		// and the task keeps its own defaults.
		com.ralrinia.life.model.show.HospitalSearchTask getdata = new com.ralrinia.life.model.show.HospitalSearchTask(datamark);
		if (showdata != null) {
			getdata.regionCode=((com.ralrinia.life.model.show.HospitalSearchTask) showdata).regionCode;
			getdata.keyword=((com.ralrinia.life.model.show.HospitalSearchTask) showdata).keyword;
			getdata.sortField=((com.ralrinia.life.model.show.HospitalSearchTask) showdata).sortField;
			getdata.sortOrder=((com.ralrinia.life.model.show.HospitalSearchTask) showdata).sortOrder;
		}

		
		
		return getdata;
	}

	@Override
	public boolean returnserverbaseoperate(com.base.hkw.state.ActivityUpdateState baseoperate) {
		super.returnserverbaseoperate(baseoperate);
		if (baseoperate instanceof com.ralrinia.life.operator.operate.RegisterInfoOperator) {
			com.ralrinia.life.operator.operate.RegisterInfoOperator operate = (com.ralrinia.life.operator.operate.RegisterInfoOperator) baseoperate;
			if (showdata != null) {
				// The fields map across names: serialNo goes to regionCode, code to keyword, title
				// to sortField and remark to sortOrder.
				com.ralrinia.life.model.show.HospitalSearchTask data = (com.ralrinia.life.model.show.HospitalSearchTask) showdata;
				((com.ralrinia.life.model.show.HospitalSearchTask) data).regionCode = operate.serialNo;
				((com.ralrinia.life.model.show.HospitalSearchTask) data).keyword = operate.code;
				((com.ralrinia.life.model.show.HospitalSearchTask) data).sortField = operate.title;
				((com.ralrinia.life.model.show.HospitalSearchTask) data).sortOrder = operate.remark;
				
				// 重新初始化
				haveinit = false;
			}
		}
		// Returns false on every path; the superclass result and the type check do not change it.
		return false;
	}
	
}
