/*
 * Abstract operate part of a screen, bound once to the root view and then given data to show.
 */
package com.base.hkw.activity;

import android.view.View;

/**
 * 界面的操作部分：取得按钮并设置点击响应。
 */
public abstract class ActivityBaseOperateView {
	public abstract void initview(View view);

	public abstract void showview(Object obj);
}
