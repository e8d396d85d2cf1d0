/*
 * Splash screen that only chooses the next screen once its data arrives; view setup, data setup,
 * events and clicks do nothing here. The choice depends on one string in the private "UserCity"
 * preferences.
 */
package com.ralrinia.life.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.base.hkw.achievedata.ActivityDataList;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;

/**
 * 启动页: HkwBaseActivity.onStart 对本界面的key做程序初始化，数据到达后进入下一界面。
 * 没有保存卡号时进入登录，否则进入首页（首页自动登录，失败再转到登录）。
 */
public class SplashActivity extends TitledActivity {

	@Override
	public void ShowAcitivityUI(ActivityDataList data) {
		SharedPreferences sharedPreferences = getSharedPreferences("UserCity", Activity.MODE_PRIVATE);
		// A missing key and an empty stored value both count as not saved, so the user goes to
		// login.
		if (sharedPreferences.getString("McNonew", "").equals("")) {
			// "0" is the data mark passed to the target screen.
			GotoOtherActivity("AKEY_Login", "0");
		} else {
			GotoOtherActivity("AKEY_HomePage", "0");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the welcome layout is shown while the screen waits for its data.
		setContentView(R.layout.activity_project_welcome);
	}

	@Override
	public void initViews() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initEvents() {
	}

	@Override
	public void onClick(View v) {
	}
}
