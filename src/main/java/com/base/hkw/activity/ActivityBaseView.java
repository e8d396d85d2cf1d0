/*
 * Joins a text part and an operate part that make up one screen. The constructor stores both parts
 * with the width and height ratios. initview hands the same root view to both parts, and only the
 * text part receives the ratios.
 */
package com.base.hkw.activity;

import android.view.View;

/**
 * 把一个界面分成文字部分与操作部分：initview 时先初始化文字部分（它取得进度条等控件），再初始化操作部分。
 */
public class ActivityBaseView {
	protected ActivityBaseTextView textView;
	protected ActivityBaseOperateView operateView;
	/**
	 * These defaults of 1 are always replaced by the constructor arguments.
	 */
	protected float widthRatio = 1;
	protected float heightRatio = 1;

	public ActivityBaseView(Object owner, ActivityBaseTextView textView,
			ActivityBaseOperateView operateView, float widthRatio, float heightRatio) {
		this.textView = textView;
		this.operateView = operateView;
		this.widthRatio = widthRatio;
		this.heightRatio = heightRatio;
	}

	public void initview(View view) {
		textView.initview(view, widthRatio, heightRatio);
		operateView.initview(view);
	}
}
