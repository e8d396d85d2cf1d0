/*
 * Binds a RetailShopListTask to a datamark and keeps its four search settings when the task is
 * rebuilt. The one-argument constructor creates the first task. returnserverbaseoperate writes
 * values from a RegisterInfoOperator into it and clears haveinit. GetNewShowdata later copies the
 * same four fields into each new task, so the settings outlive the task object.
 */
package com.ralrinia.life.activitycard;

public class ActivityCard1 extends com.base.hkw.activitydata.BaseActivityData {
	public ActivityCard1() {

	}

	public ActivityCard1(String datamark) {
		super(datamark);
		showdata = new com.ralrinia.life.model.show.RetailShopListTask(datamark);
	}

	@Override
	public com.base.hkw.action.ProjectAction GetNewShowdata() {
		// Starts from a new task for the same datamark; if showdata is null the copy is skipped
		// and the task keeps its own defaults.
		com.ralrinia.life.model.show.RetailShopListTask getdata = new com.ralrinia.life.model.show.RetailShopListTask(datamark);
		if (showdata != null) {
			getdata.searchName=((com.ralrinia.life.model.show.RetailShopListTask) showdata).searchName;
			getdata.district=((com.ralrinia.life.model.show.RetailShopListTask) showdata).district;
			getdata.sortField=((com.ralrinia.life.model.show.RetailShopListTask) showdata).sortField;
			getdata.categoryId=((com.ralrinia.life.model.show.RetailShopListTask) showdata).categoryId;
		}

		
		
		return getdata;
	}

	@Override
	public boolean returnserverbaseoperate(com.base.hkw.state.ActivityUpdateState baseoperate) {
		super.returnserverbaseoperate(baseoperate);
		if (baseoperate instanceof com.ralrinia.life.operator.operate.RegisterInfoOperator) {
			com.ralrinia.life.operator.operate.RegisterInfoOperator operate = (com.ralrinia.life.operator.operate.RegisterInfoOperator) baseoperate;
			if (showdata != null) {
				// The fields map across names: serialNo goes to searchName, code to district,
				// title to sortField and remark to categoryId.
				com.ralrinia.life.model.show.RetailShopListTask data = (com.ralrinia.life.model.show.RetailShopListTask) showdata;
				((com.ralrinia.life.model.show.RetailShopListTask) data).searchName = operate.serialNo;
				((com.ralrinia.life.model.show.RetailShopListTask) data).district = operate.code;
				((com.ralrinia.life.model.show.RetailShopListTask) data).sortField = operate.title;
				((com.ralrinia.life.model.show.RetailShopListTask) data).categoryId = operate.remark;

				// 重新初始化
				haveinit = false;
			}
		}
		// Returns false on every path; the superclass result and the type check do not change it.
		return false;
	}
	
}
