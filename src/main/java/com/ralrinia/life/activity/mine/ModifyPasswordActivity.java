/*
 * Shows the password-change screen with a fixed title and a back icon that returns to the parent.
 * It receives no data, as ShowAcitivityUI and initData are empty.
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

public class ModifyPasswordActivity extends TitledActivity{
	private ImageView backButton;
	private TextView titleView;
	@Override
	public void ShowAcitivityUI(ActivityDataList activityshows) {
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.update_pawword_root));
		backButton=(ImageView)findViewById(R.id.comm_back);
		titleView=(TextView)findViewById(R.id.comm_titleid);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {
		titleView.setText("修改密码");
	}

	/**
	 * Only the back icon is registered with this listener, in initViews.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_back:
			this.GotoParentAcitivity();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_password);
	}

}
