/*
 * Cached text views of one message row, kept as the row's tag.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

public  class MessageViewHolder {

	TextView titleView;// 标题

	TextView resultView; // 结果

	TextView timeView;// 时间

}
