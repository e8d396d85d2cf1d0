package com.ralrinia.life.activity.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one timeline row's address and date texts and the point image that marks it.
 */
public class LogisticsViewHolder {

	// 地址 日期
	TextView addressView,
	         dateView;
	
	ImageView pointImage;
	
}
