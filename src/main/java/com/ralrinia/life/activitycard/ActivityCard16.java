/*
 * Binds a HospitalLevelTask to a datamark and keeps its typeCode and levelType when the task is
 * rebuilt. returnserverbaseoperate sets both fields from a PlaceholderOperator's status and
 * content and clears haveinit. GetNewShowdata then copies them into each new task.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard16 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard16() {

	}

	public ActivityCard16(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.HospitalLevelTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.HospitalLevelTask getdata = new com.ralrinia.life.model.show.HospitalLevelTask(datamark);
		// When showdata is null, nothing is copied and the new task keeps its constructor
		// defaults.
		if (showdata != null) {
			getdata.typeCode=((com.ralrinia.life.model.show.HospitalLevelTask) showdata).typeCode;
			getdata.levelType=((com.ralrinia.life.model.show.HospitalLevelTask) showdata).levelType;
		}
		
		return getdata;
	}

	@Override
	public boolean returnserverbaseoperate(com.base.hkw.state.ActivityUpdateState baseoperate) {
		super.returnserverbaseoperate(baseoperate);
		if (baseoperate instanceof com.ralrinia.life.operator.operate.PlaceholderOperator) {
			com.ralrinia.life.operator.operate.PlaceholderOperator operate = (com.ralrinia.life.operator.operate.PlaceholderOperator) baseoperate;
			if (showdata != null) {
				com.ralrinia.life.model.show.HospitalLevelTask data = (com.ralrinia.life.model.show.HospitalLevelTask) showdata;
				((com.ralrinia.life.model.show.HospitalLevelTask) data).typeCode = operate.status;
				((com.ralrinia.life.model.show.HospitalLevelTask) data).levelType = operate.content;
				// 重新初始化
				haveinit = false;
			}
		}
		// Returns false on every path; the superclass result and the type check do not change it.
		return false;
	}
	
}
