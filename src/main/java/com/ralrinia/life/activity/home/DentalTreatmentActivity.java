/*
 * Shows a list of dental treatment entries and opens a detail screen when one is tapped. initViews
 * binds the views, and initData then attaches the adapter to the list, so initViews must run
 * before initData. ShowAcitivityUI reads the incoming card data. For an ActivityCard18 it either
 * jumps to another activity or hands the card's items to the adapter, and it shows or hides the
 * no-data label to match.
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
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.home.adapter.DentalTreatmentAdapter;
import com.ralrinia.life.activitycard.ActivityCard18;
import com.ralrinia.life.model.show.ItemRefreshTask;

import java.util.ArrayList;

/**
 * 牙科诊疗
 */


public class DentalTreatmentActivity extends TitledActivity
{
	private TextView titleView8;
	private ImageView searchButton, backButton;
	private ListView listView;
	private DentalTreatmentAdapter adapter;
	private TextView noDataView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dental_treatment);
	}

	@Override
	public void initViews()
	{
		ScreenAdapter.adaptTree(findViewById(R.id.dental_treatment_root));
		titleView8 = (TextView) findViewById(R.id.comm_titleid);
		searchButton = (ImageView) findViewById(R.id.comm_search);
		listView = (ListView) findViewById(R.id.comm_dental_list);
		 backButton = (ImageView) findViewById(R.id.comm_back);
		 noDataView = (TextView) findViewById(R.id.show_no_data);
		// Only the back button gets a click listener here, because initEvents hides the search
		// button.
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData()
	{
		adapter = new DentalTreatmentAdapter(this);
		listView.setAdapter(adapter);
		// The Universal Image Loader listener pauses image loading while the list is scrolled or
		// flung and resumes it when scrolling stops.
		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderConfig.getImageLoader(),true,true));
		listView.setOnItemClickListener(new DentalItemClickListener(this));

	}

	@Override
	public void initEvents()
	{
		titleView8.setText("牙科诊疗");
		searchButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.comm_back:
				this.GotoParentAcitivity();
				break;

			default:
				break;
		}

	}

	ArrayList dataList;
	private ItemRefreshTask data;

	@Override
	public void ShowAcitivityUI(ActivityDataList allUIData) {

		// A card whose showdata is null ends the whole loop through break, so any entries after it
		// are never looked at.
		for(BaseActivityShowData childUIData : allUIData.Datalist){

			BaseActivityData com =childUIData.showdata;
			if (com==null)
				break;

			if (com instanceof ActivityCard18){
				ActivityCard18 temdata=(ActivityCard18) com;

				// A non-empty transfer key means this card is a redirect, so nothing on this
				// screen is filled in.
				if(temdata.TrantoOtherActivitykey.length()>0)
					this.GotoOtherActivity(temdata.TrantoOtherActivitykey,temdata.TrantoOtherActivityDatamark);
				else{
					if(temdata.showdata!=null){
						// The cast expects an ItemRefreshTask; any other showdata type throws
						// ClassCastException.
						data=(ItemRefreshTask) temdata.showdata;
						dataList=data.items;
						adapter.setItems(dataList);
						// An empty items list leaves the adapter empty and shows the no-data label
						// instead.
						if(dataList.size()>0)
							noDataView.setVisibility(View.GONE);
						else
							noDataView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}
}
