/*
 * Shows the online pharmacy list. initViews binds the back button, search icon, title, list and
 * no-data text; initData attaches an OnlinePharmacyAdapter; initEvents sets the title and hides
 * the search icon. ShowAcitivityUI reads each delivered ActivityCard25, either forwarding to the
 * activity it names or loading its ItemRefreshTask2 entries into the adapter. Because
 * ShowAcitivityUI uses adapter and initData uses listView, the calls must come in the order
 * initViews, initData, then data delivery.
 */
package com.ralrinia.life.activity.home;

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
import com.ralrinia.life.activity.home.adapter.OnlinePharmacyAdapter;
import com.ralrinia.life.activitycard.ActivityCard25;
import com.ralrinia.life.model.show.ItemRefreshTask2;

import java.util.List;

// 网上药店
public class OnlinePharmacyActivity extends TitledActivity {

	private ImageView backButton, searchButton;
	private TextView titleText;
	private ListView listView;
	private com.ralrinia.life.activity.home.adapter.OnlinePharmacyAdapter adapter;
	/**
	 * Entries from the last ItemRefreshTask2 shown; held as a raw List and handed straight to the
	 * adapter.
	 */
	private List dataList;
	
	private TextView noDataView;

	@Override
	public void ShowAcitivityUI(ActivityDataList DataList) {
		// Walks the delivered entries in order; only ActivityCard25 cards are acted on, any other
		// card is passed over.
		for (BaseActivityShowData dt : (List<BaseActivityShowData>) DataList.Datalist) {

			// The first entry without showdata ends the loop, so entries after it are not handled.
			if (dt.showdata == null)
				break;

			// 获取活动卡片
			BaseActivityData card = dt.showdata;

			if (card instanceof ActivityCard25) {
				ActivityCard25 dlc = (ActivityCard25) card;
				// A card naming another activity forwards there with its data mark and adds
				// nothing to this list.
				if (dlc.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(dlc.TrantoOtherActivitykey,
							dlc.TrantoOtherActivityDatamark);
					continue;
				}	
				if(dlc.showdata != null){
                      ItemRefreshTask2 dlist = (ItemRefreshTask2) dlc.showdata;
                      dataList = dlist.entries;
                      
      				adapter.setItems(dataList);
           			
                	// An empty entries list shows the no-data text; any entry hides it.
                	if(dataList.size() > 0){
                		noDataView.setVisibility(View.GONE);
                		
                	}else {
                		noDataView.setVisibility(View.VISIBLE);
                	}
				}

			}
		}

	}

	@Override
	public void initViews() {
		
		ScreenAdapter.adaptTree(findViewById(R.id.online_pharmacy_root));
		backButton = (ImageView) findViewById(R.id.comm_back);
		searchButton = (ImageView) findViewById(R.id.comm_search);
		titleText = (TextView) findViewById(R.id.comm_titleid);
		listView = (ListView) findViewById(R.id.online_pharmacy_list);
		noDataView = (TextView) findViewById(R.id.show_no_data);
		
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
	
		adapter = new OnlinePharmacyAdapter(this);
		listView.setAdapter(adapter);
	
		
	
	}

	@Override
	public void initEvents() {

		titleText.setText("网上药店");
		// The search icon gets no listener in initViews, so it is only hidden here.
		searchButton.setVisibility(View.GONE);
		
	}

	@Override
	public void onClick(View click) {
		switch (click.getId()) {
		case R.id.comm_back:// back
			GotoParentAcitivity();
			break;
		
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_online_pharmacy);
	}
}
