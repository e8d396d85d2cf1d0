package com.ralrinia.life.activity.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the thumbnail and the name, read and time views of one message row.
 */
public class CollectMessageViewHolder {

	ImageView thumbView;
	TextView nameView,
	         readView,
	         timeView;
}
