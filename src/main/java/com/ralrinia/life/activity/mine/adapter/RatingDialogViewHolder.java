package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * Groups six TextViews: title, price, count, remark, date and time.
 */
public class RatingDialogViewHolder {

	TextView titleView,
			 priceView,
			 countView,
			 remarkView,
			 dateView,
			 timeView;
}
