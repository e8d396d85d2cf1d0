/*
 * Fields are package-visible so IntegralDetailAdapter can fill them directly.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * 积分明细列表的viewholder
 * 
 */
public class IntegralViewHolder {

	TextView titleView;

	TextView timeView;

	TextView numberView;

}
