/*
 * Screen with only a title and a back button: onCreate inflates activity_the_bind_phone, initViews
 * scales the layout tree and wires the back button, initEvents sets the title, and the data hooks
 * are empty.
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

public class BindPhoneActivity extends TitledActivity{

	private TextView titleView22;
	private ImageView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_the_bind_phone);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(this.findViewById(R.id.bind_phone_root));
		titleView22 = (TextView)findViewById(R.id.comm_titleid);
		backButton = (ImageView)findViewById(R.id.comm_back);
		// The activity itself is the listener; onClick below sends comm_back presses to
		// GotoParentAcitivity and ignores other ids.
		backButton.setOnClickListener(this);
	}

	@Override
	public void initEvents() {
		titleView22.setText("绑定手机");
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList data) {

	}

	@Override
	public void onClick(View v){
	 switch (v.getId()) {
	 
	 case R.id.comm_back:
		 GotoParentAcitivity();
		 break;

	default:
		break;
}
	}
}
