package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * Holds a claim row's type, date and sum TextViews, kept as the row's tag.
 */
public class ClaimViewHolder {
	TextView eduView,
			 timesView,
			 pricesView;
}
