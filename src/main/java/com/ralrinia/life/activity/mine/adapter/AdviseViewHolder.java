package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * Caches the three TextViews of one feedback row, stored as the row view's tag.
 */
public class AdviseViewHolder {

	TextView nameView,
	         timeView,
	         contentView;
}
