/*
 * Shows a list of insurance add and remove records, rendered by the same ClaimAdapter as the
 * claims list. initViews and initData build the views and adapter, and initEvents sets the fixed
 * title. ShowAcitivityUI later feeds the adapter from ActivityCard14 data or redirects elsewhere.
 * onCreate must set the layout before initViews looks views up in it.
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
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard14;
import com.ralrinia.life.activity.mine.adapter.ClaimAdapter;
import com.ralrinia.life.model.show.ItemListTask2;

import java.util.ArrayList;
import java.util.List;

public class InsuranceRecordActivity extends TitledActivity {

	private TextView titleView;
	private ImageView backButton;
	private ListView listView;
	private ClaimAdapter adapter;
	private TextView noDataView;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList activityshows) {
		// Entries are handled in order. The first one with null showdata stops the loop, so later
		// entries are ignored even if they hold data.
		for (BaseActivityShowData asb : (List<BaseActivityShowData>) activityshows.Datalist) {
			if (asb.showdata == null) {
				break;
			}
			BaseActivityData showcard = asb.showdata;
			if (showcard instanceof ActivityCard14) {
				ActivityCard14 newcard=(ActivityCard14)showcard;
				// A non-empty TrantoOtherActivitykey means navigate rather than display. A null
				// key throws, because length() is read. The loop keeps going after navigating.
				if(newcard.TrantoOtherActivitykey.length()>0)
				{
					GotoOtherActivity(newcard.TrantoOtherActivitykey,newcard.TrantoOtherActivityDatamark);
				}else
				{
					if(newcard.showdata!=null)
					{
						// The cast expects ItemListTask2. Its items list must be non-null, since
						// its size picks the empty-state visibility below.
						ArrayList items=((ItemListTask2)newcard.showdata).items;
						adapter.setItems(items);
						if(items.size()>0){
							noDataView.setVisibility(View.GONE);
						}else{
							noDataView.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.insurance_record_root));
		titleView=(TextView)findViewById(R.id.comm_titleid);
		backButton=(ImageView)findViewById(R.id.comm_back);
		listView=(ListView)findViewById(R.id.insurance_listview);
		noDataView=(TextView)findViewById(R.id.show_no_data);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		adapter=new ClaimAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void initEvents() {
		titleView.setText("加减保记录");
	}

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
		setContentView(R.layout.activity_insurance_record);
	}

}
