/*
 * Base activity whose title view acts as a back control. onCreate copies the ActivityKey and
 * ActivityDataMark intent extras into activitysetting. setContentView(int) runs initViews,
 * initData and initEvents, then attaches a TitleClickListener to comm_titleid, but only when the
 * layout contains that id.
 */
package com.ralrinia.life.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.hkw.activity.HkwBaseActivity;
import com.ralrinia.life.R;

public abstract class TitledActivity extends HkwBaseActivity implements View.OnClickListener{

	/**
	 * Subclasses return true to stop a title click from going to the parent activity.
	 */
	public boolean interceptBack(){
		return false;
	}
	
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//初始化标题页面相关信息
		Intent intent = getIntent();
		activitysetting.ActivityKey = intent.getStringExtra("ActivityKey");
		activitysetting.ActivityDataMark= intent.getStringExtra("ActivityDataMark");
		activitysetting.ParentActiviyKey="";
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initViews();
		initData();
		initEvents();
		
		titleView = (TextView) findViewById(R.id.comm_titleid);
		if (titleView != null){
			titleView.setOnClickListener(new TitleClickListener(this));
		}
	}
	
	public abstract void initViews();

	public abstract void initData();
	
	public abstract void initEvents();
}
