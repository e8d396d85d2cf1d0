/*
 * Shows the points exchange list: initViews binds the back button, title and list; initData
 * attaches a CollectAdapter with a PointsExchangeItemListener for item taps; and initEvents sets
 * the title. ShowAcitivityUI is empty, so this class hands no delivered data to the adapter.
 */
package com.ralrinia.life.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.home.adapter.CollectAdapter;

// 积分兑换
public class PointsExchangeActivity extends TitledActivity {

	private ImageView backButton;
	private TextView titleText;
	private CollectAdapter adapter;
	private ListView listView;

	@Override
	public void ShowAcitivityUI(ActivityDataList DataList) {

	}

	@Override
	public void initViews() {
		
		ScreenAdapter.adaptTree(findViewById(R.id.points_exchange_root));
		backButton = (ImageView) findViewById(R.id.comm_back);
		titleText = (TextView) findViewById(R.id.comm_titleid);
		listView = (ListView) findViewById(R.id.main_points_exchange_list);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
	
    	// Uses listView found in initViews, so initViews must run first.
    	adapter = new CollectAdapter(this);
    	listView.setAdapter(adapter);
    	listView.setOnItemClickListener(new PointsExchangeItemListener(this));
	
	
	}

	@Override
	public void initEvents() {

		titleText.setText("积分兑换");
		
		
		
	}

	@Override
	public void onClick(View click) {
		// Only the back button is registered with this listener; it returns to the parent
		// activity.
		switch (click.getId()) {
		case R.id.comm_back:// 返回
			GotoParentAcitivity();
			break;
		
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_points_exchange);
	

	}


}
