/*
 * Screen for setting security questions: it lays out activity_security_problem, sets its title and
 * goes back to the parent screen when the back icon is tapped.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;

/**
 * 设置安全问题的Activity
 */
public class SecurityProblemActivity extends TitledActivity {
	private TextView titleView21;
	private ImageView backButton;

	@Override
	public void ShowAcitivityUI(ActivityDataList ActivityDataList) {

	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.security_problem_root));
		titleView21 = (TextView) findViewById(R.id.comm_titleid);
		backButton = (ImageView) findViewById(R.id.comm_back);
		// The activity is its own listener, so a tap on the back icon reaches onClick's comm_back
		// case.
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {
		titleView21.setText("设置安保问题");
	}

	/**
	 * 控件的点击事件监听
	 */
	@Override
	public void onClick(View v) {
		// Only the back icon is routed here; any other id falls to the no-op default.
		switch (v.getId()) {
		case R.id.comm_back:
			GotoParentAcitivity();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_problem);
	}

}
