/*
 * Passes each ViewPager page selection to the activity for indicator highlighting; scroll offsets
 * and scroll-state changes are ignored.
 */
package com.project.hkw.activity;

import android.support.v4.view.ViewPager;

/**
 * 引导页翻页时让底部小点跟随当前页。
 */
class AccountInfoDateListener implements ViewPager.OnPageChangeListener {
	final AndyViewPagerActivity activity;

	AccountInfoDateListener(AndyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// The selected page index is passed through unchanged, so indicator order must match page
		// order.
		activity.selectIndicator(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
