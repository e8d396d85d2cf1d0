/*
 * Abstract text part of a screen, bound to the root view with the scale ratios and then given data
 * to show.
 */
package com.base.hkw.activity;

import android.view.View;

/**
 * 界面的文字部分：按宽高比例初始化文字控件，并显示数据。
 */
public abstract class ActivityBaseTextView {
	public abstract void initview(View view, float widthRatio, float heightRatio);

	public abstract void showview(Object obj);
}
