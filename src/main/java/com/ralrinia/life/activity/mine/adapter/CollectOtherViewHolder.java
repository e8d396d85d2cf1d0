package com.ralrinia.life.activity.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the thumbnail and the name, number, price and change-number views of one row.
 */
public class CollectOtherViewHolder {
	
	ImageView thumbView;
	TextView nameView,
	         numberView,
	         priceView,
	         changeNumberView;
}
