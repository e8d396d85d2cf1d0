/*
 * Shows the points exchange detail screen, which only sets its layout and runs ScreenAdapter over
 * the root; it loads no data and handles no clicks.
 */
package com.ralrinia.life.activity.home;

import android.os.Bundle;
import android.view.View;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;

// points exchange detail
public class PointsExchangeDetailActivity extends TitledActivity {

	
	@Override
	public void ShowAcitivityUI(ActivityDataList DataList) {

	}

	@Override
	public void initViews() {
		
		// The root id belongs to activity_points_exchange_detail, so onCreate must have set that
		// layout before this runs.
		ScreenAdapter.adaptTree(findViewById(R.id.points_exchange_detail_root));
	
	
	}

	@Override
	public void initData() {
	

	
	
	}

	@Override
	public void initEvents() {

		
		
		
	}

	@Override
	public void onClick(View click) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_points_exchange_detail);
	

	}


}
