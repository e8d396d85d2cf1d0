/*
 * Shows a collection screen whose one ListView is switched between four filter tabs, each bound to
 * its own adapter over one shared item list. initViews finds the views and registers the activity
 * for clicks, initData builds the items and adapters, and initEvents fills the first adapter; each
 * step uses fields set by the one before, so they must run in that order. The tabs form two pairs,
 * city/type and intelligent/other, each with its own indicator views. onClick highlights the
 * pressed tab, dims the other pair and attaches the matching adapter.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.mine.adapter.CollectAdapter;
import com.ralrinia.life.activity.mine.adapter.CollectMessageAdapter;
import com.ralrinia.life.activity.mine.adapter.CollectOtherAdapter;
import com.ralrinia.life.activity.mine.adapter.RetailShopAdapter2;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends TitledActivity implements
		View.OnClickListener {
	private TextView titleText;
	private ImageView backImage;
	private TextView cityFilter;
	private TextView typeFilter;
	private TextView intelligentFilter;
	private TextView otherFilter;
	private TextView imageOne;
	private TextView imageActive;
	private TextView imageInformation;
	private TextView imageOther;
	private ListView listView;
	/**
	 * One list instance that every tab click passes to the adapter it attaches.
	 */
	private List items;

	/**
	 * Tab-to-adapter binding in onClick: city uses allAdapter, type uses cityAdapter, intelligent
	 * uses intelligentAdapter and other uses otherAdapter.
	 */
	private CollectAdapter cityAdapter;
	private CollectMessageAdapter intelligentAdapter;
	private CollectOtherAdapter otherAdapter;
	private RetailShopAdapter2 allAdapter;

	@Override
	public void ShowAcitivityUI(ActivityDataList activityData) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect);
	}

	/**
	 * Must run before initData and initEvents, which dereference listView, titleText and the
	 * filter views found here; the four indicator views get no click handling and are only shown
	 * or hidden.
	 */
	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.make_appointment_record_root));
		titleText = (TextView) findViewById(R.id.comm_titleid);
		backImage = (ImageView) findViewById(R.id.comm_back);
		cityFilter = (TextView) findViewById(R.id.mycollect_city_select);
		typeFilter = (TextView) findViewById(R.id.mycollect_type_selet);
		intelligentFilter = (TextView) findViewById(R.id.mycollect_intelligent_selet);
		otherFilter = (TextView) findViewById(R.id.mycollect_other_selet);
		imageOne = (TextView) findViewById(R.id.mycollect_image_one);
		imageActive = (TextView) findViewById(R.id.mycollect_image_activ);
		imageInformation = (TextView) findViewById(R.id.mycollect_image_imforation);
		imageOther = (TextView) findViewById(R.id.mycollect_image_other);
		listView = (ListView) findViewById(R.id.mycoll_common_listview);
		backImage.setOnClickListener(this);
		cityFilter.setOnClickListener(this);
		typeFilter.setOnClickListener(this);
		intelligentFilter.setOnClickListener(this);
		otherFilter.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Of the four adapters built below, only allAdapter is attached, so the list first shows
		// the adapter the city tab uses.
		items = new ArrayList();

		// placeholder entries for the list
		for (int i = 0; i < 12; i++) {
			items.add("");
		}

		allAdapter = new RetailShopAdapter2(this);
		listView.setAdapter(allAdapter);
		cityAdapter = new CollectAdapter(this);
		intelligentAdapter = new CollectMessageAdapter(this);
		otherAdapter = new CollectOtherAdapter(this);

	}

	/**
	 * Loads items into the adapter attached in initData, then notifyDataSetInvalidated tells the
	 * ListView its current data is invalid so it rebuilds its rows.
	 */
	@Override
	public void initEvents() {
		titleText.setText("我的收藏");
		allAdapter.setItems(items);
		allAdapter.notifyDataSetInvalidated();
	}

	/**
	 * After the other pair is dimmed, city gets all_bgcolor and type gets text_huise, so one of
	 * the four tabs stays highlighted.
	 */
	public void showCityTab() {
		resetSecondRowTabs();
		cityFilter.setTextColor(getResources().getColor(R.color.all_bgcolor));
		typeFilter
				.setTextColor(getResources().getColor(R.color.text_huise));
		imageOne.setVisibility(View.VISIBLE);
		imageActive.setVisibility(View.GONE);
	}

	public void showTypeTab() {
		resetSecondRowTabs();
		cityFilter
				.setTextColor(getResources().getColor(R.color.text_huise));
		typeFilter.setTextColor(getResources().getColor(R.color.all_bgcolor));
		imageOne.setVisibility(View.GONE);
		imageActive.setVisibility(View.VISIBLE);
	}

	/**
	 * Same pattern as showCityTab, but resetFirstRowTabs dims city/type before this pair is set.
	 */
	public void showIntelligentTab() {
		resetFirstRowTabs();
		intelligentFilter.setTextColor(getResources().getColor(R.color.all_bgcolor));
		otherFilter.setTextColor(getResources().getColor(R.color.text_huise));
		imageInformation.setVisibility(View.VISIBLE);
		imageOther.setVisibility(View.GONE);
	}

	public void showOtherTab() {
		resetFirstRowTabs();
		intelligentFilter.setTextColor(getResources().getColor(R.color.text_huise));
		otherFilter.setTextColor(getResources().getColor(R.color.all_bgcolor));
		imageInformation.setVisibility(View.GONE);
		imageOther.setVisibility(View.VISIBLE);
	}

	/**
	 * Dims intelligent and other and hides their indicators; the city and type tabs call it to
	 * clear the pair they do not own.
	 */
	public void resetSecondRowTabs() {
		intelligentFilter.setTextColor(getResources().getColor(R.color.text_huise));
		otherFilter.setTextColor(getResources().getColor(R.color.text_huise));
		imageInformation.setVisibility(View.GONE);
		imageOther.setVisibility(View.GONE);
	}

	public void resetFirstRowTabs() {
		cityFilter.setTextColor(getResources().getColor(R.color.text_huise));
		typeFilter.setTextColor(getResources().getColor(R.color.text_huise));
		imageOne.setVisibility(View.GONE);
		imageActive.setVisibility(View.GONE);
	}

	/**
	 * Any click first detaches the list's adapter; each tab case then updates the tab colors,
	 * attaches its adapter and hands it the shared items.
	 */
	@Override
	public void onClick(View v) {
		listView.setAdapter(null);
		switch (v.getId()) {
		case R.id.comm_back:
			this.GotoParentAcitivity();
			break;
		case R.id.mycollect_city_select:
			showCityTab();
			listView.setAdapter(allAdapter);
			allAdapter.setItems(items);
			break;
		case R.id.mycollect_type_selet:
			showTypeTab();
			listView.setAdapter(cityAdapter);
			cityAdapter.setItems(items);
			break;
		case R.id.mycollect_intelligent_selet:
			showIntelligentTab();
			listView.setAdapter(intelligentAdapter);
			intelligentAdapter.setItems(items);
			break;
		case R.id.mycollect_other_selet:
			showOtherTab();
			listView.setAdapter(otherAdapter);
			otherAdapter.setItems(items);
			break;
		}
	}


}
