/*
 * Builds the home list header from two view pagers, an advert carousel and a category pager, and
 * advances the carousel on a main-thread Handler. initUI finds the pagers, initManager attaches
 * the adapters and creates the handler, and initState posts the first tick, so they must be called
 * in that order. Each run moves one page and posts itself again, and that loop lasts until dispose
 * removes the pending post.
 */
package com.ralrinia.life.activity.page.content;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.BaseView;
import com.ralrinia.life.activity.page.adapter.HomeAdvertAdapter;
import com.ralrinia.life.activity.page.adapter.HomeGroupAdapter;
import com.ralrinia.life.model.show.CityInitTask;

import java.util.ArrayList;

/**
 * 首页列表头：广告轮播（HomeAdvertAdapter）和分类快捷入口（HomeGroupAdapter）。
 * 广告每隔ADVERT_INTERVAL毫秒翻到下一张，dispose停止翻页。
 */
public class MainHeaderContent extends BaseView implements Runnable {

	private static final int ADVERT_INTERVAL = 4000;

	private ViewPager mAdvertPager;
	private ViewPager mGroupPager;
	private HomeAdvertAdapter mAdvertAdapter;
	private HomeGroupAdapter mGroupAdapter;
	private Handler mHandler;

	public MainHeaderContent(Context context, ListView listView) {
		super(context, listView, R.layout.main_home_header);
	}

	@Override
	public void initUI() {
		mAdvertPager = (ViewPager) findViewById(R.id.home_header_advert_pager);
		mGroupPager = (ViewPager) findViewById(R.id.home_header_group_pager);
	}

	@Override
	public void initManager() {
		mAdvertAdapter = new HomeAdvertAdapter(getContext());
		mAdvertPager.setAdapter(mAdvertAdapter);
		mGroupAdapter = new HomeGroupAdapter(getContext());
		mGroupPager.setAdapter(mGroupAdapter);
		mHandler = new Handler();
	}

	@Override
	public void initState() {
		mHandler.postDelayed(this, ADVERT_INTERVAL);
	}

	/** 广告列表（AdvertInfo） */
	public void obtionimageList(ArrayList advertList) {
		mAdvertAdapter.getHomeImage(advertList);
	}

	/** 用户信息中的城市决定快捷入口的参数 */
	public void setUserinfo(CityInitTask userinfo) {
		mGroupAdapter.setUserinfo(userinfo);
	}

	@Override
	public void run() {
		int count = mAdvertAdapter.getCount();
		// With zero or one advert the page stays put, but the next tick is still scheduled. With
		// three adverts on page 2, the next page is (2+1)%3 = 0, which wraps to the first.
		if (count > 1) {
			mAdvertPager.setCurrentItem((mAdvertPager.getCurrentItem() + 1) % count);
		}
		mHandler.postDelayed(this, ADVERT_INTERVAL);
	}

	public void dispose() {
		mHandler.removeCallbacks(this);
	}

	@Override
	public void onClick(View v) {
	}
}
