/*
 * Pages through a fixed list of ready-made views passed to the constructor. Each page object is
 * the view itself, which is why isViewFromObject compares by identity.
 */
package com.ralrinia.life.activity.page.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class VwxiewPagerAdapter extends PagerAdapter {

	private ArrayList views; // 界面列表

	public VwxiewPagerAdapter(ArrayList views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position)); // 删除页卡
	}

	@Override
	public int getCount() {
		return views != null ? views.size() : 0; // 返回页卡的数量
	}

	@Override
	public Object instantiateItem(View container, int position) { // 这个方法用来实例化页卡
		((ViewPager) container).addView((View) views.get(position), 0); // 添加页卡
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View v, Object o) {
		return v == o;
	}
}
