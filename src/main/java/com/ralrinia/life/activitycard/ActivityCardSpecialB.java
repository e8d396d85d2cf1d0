/*
 * Binds a YearListTask to a datamark and keeps its year when the task is rebuilt.
 * returnserverbaseoperate sets year from a SessionOperator's sessionKey and clears haveinit.
 * GetNewShowdata then copies that year into each new task.
 */
package com.ralrinia.life.activitycard;

public class ActivityCardSpecialB extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCardSpecialB() {

	}

	public ActivityCardSpecialB(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.YearListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		com.ralrinia.life.model.show.YearListTask getdata = new com.ralrinia.life.model.show.YearListTask(datamark);
		// When showdata is null, year is not copied and the new task keeps its constructor
		// default.
		if (showdata != null) {
			getdata.year = ((com.ralrinia.life.model.show.YearListTask) showdata).year;
		}
		return getdata;
	}

	@Override
	public boolean returnserverbaseoperate(com.base.hkw.state.ActivityUpdateState baseoperate) {
		super.returnserverbaseoperate(baseoperate);

		if (baseoperate instanceof com.ralrinia.life.operator.operate.SessionOperator) {
			com.ralrinia.life.operator.operate.SessionOperator operate = (com.ralrinia.life.operator.operate.SessionOperator) baseoperate;
			if (showdata != null) {
				com.ralrinia.life.model.show.YearListTask data = (com.ralrinia.life.model.show.YearListTask) showdata;
				((com.ralrinia.life.model.show.YearListTask) data).year = operate.sessionKey;
				// 重新初始化
				haveinit = false;
			}
		}
		// Returns false on every path; the superclass result and the type check do not change it.
		return false;
	}
}
