/*
 * Shows the user's points history in a pull-down list, filled from the items of a ListCountTask
 * delivered in an ActivityCard23. Each delivery replaces the adapter's rows and shows the no-data
 * text when the list is empty. It then tells the PullDownView that loading, refresh and load-more
 * have finished, and resets its layout.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.util.ScreenAdapter;
import com.tool.hkw.listview.PullDownView;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard23;
import com.ralrinia.life.activity.mine.adapter.IntegralDetailAdapter;
import com.ralrinia.life.model.show.ListCountTask;

import java.util.ArrayList;
import java.util.List;

public class MyPointsActivity extends TitledActivity {
	private ImageView backButton;
	private TextView titleText;
	PullDownView pullDownView;
	private ListView pointsListView;
	private IntegralDetailAdapter pointsAdapter;
	private TextView emptyText;

	@Override
	public void ShowAcitivityUI(ActivityDataList activitydata) {
		List<BaseActivityShowData> Datalist = activitydata.Datalist;
		for (BaseActivityShowData activitydatashow : Datalist) {
			BaseActivityData	ShowDataBase = activitydatashow.showdata;
			// The loop stops at the first entry without show data, so any later entries are
			// ignored.
			if (ShowDataBase == null)
				break;
			if (ShowDataBase instanceof ActivityCard23) {
				ActivityCard23 d = (ActivityCard23) ShowDataBase;
				// A card that carries a target key navigates to that activity instead of updating
				// the list.
				if (d.TrantoOtherActivitykey.length() > 0) {
					String	ActivityKey = d.TrantoOtherActivitykey;// "活动关键字";
					String	data = d.TrantoOtherActivityDatamark;
					GotoOtherActivity(ActivityKey, data);
					continue;
				}
				if (d.showdata != null) {
					ArrayList integralList = ((ListCountTask)d.showdata).items;
					pointsAdapter.setItems(integralList);
					if(integralList.size() > 0)
						emptyText.setVisibility(View.GONE);
					else
						emptyText.setVisibility(View.VISIBLE);
					
					// All three finish calls are made together, whichever request produced the
					// data, and the layout is reset after them.
					pullDownView.notifyDidLoad();
					pullDownView.notifyDidRefresh();
					pullDownView.notifyDidMore();
					pullDownView.resetLayout();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_points);
	}

	@Override
	public void initViews() { 
		ScreenAdapter.adaptTree(this.findViewById(R.id.my_points_root));
		backButton = (ImageView) findViewById(R.id.comm_back);
		titleText = (TextView) findViewById(R.id.comm_titleid);
		pullDownView = (PullDownView) findViewById(R.id.my_points_listview);
		// This activity is registered as the listener for pull-down events.
		pullDownView.setOnPullDownListener(this);
		// The list is the one inside the PullDownView, so the adapter set in initData attaches to
		// that list.
		pointsListView = pullDownView.getListView();
		emptyText = (TextView) findViewById(R.id.show_no_data);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		pointsAdapter = new IntegralDetailAdapter(this);
		pointsListView.setAdapter(pointsAdapter);
	}

	@Override
	public void initEvents() {
		titleText.setText("积分明细");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.comm_back:
			GotoParentAcitivity();
			break;
		}
	}
}
