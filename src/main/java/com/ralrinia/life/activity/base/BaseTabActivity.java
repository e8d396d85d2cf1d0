/*
 * Tab-host base activity that fills the shared activitysetting from the launching intent and runs
 * subclass setup hooks once a layout is set. onCreate copies the ActivityKey and ActivityDataMark
 * extras and sets fixed title and button flags. setContentView(int) then calls initViews, initData
 * and initEvents in that order, so views exist before data and listeners are bound to them.
 */
package com.ralrinia.life.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.hkw.activity.TabbaseActivity;

public abstract class BaseTabActivity extends TabbaseActivity implements View.OnClickListener{

	@Override
	public void initview() {
		super.initview();
		showtabview();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//初始化标题页面相关信息
		Intent intent = getIntent();
		activitysetting.ActivityKey = intent.getStringExtra("ActivityKey");
		activitysetting.ActivityDataMark= intent.getStringExtra("ActivityDataMark");
		activitysetting.ParentActiviyKey="";  
		activitysetting.ActivityTitle="TabActivity示例";
		activitysetting.VisibleBack=true;
		activitysetting.VisibleGoto=false;
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		
		initViews();
		initData();
		initEvents();
	}
	
	public abstract void initViews();

	public abstract void initData();
	
	public abstract void initEvents();
}
