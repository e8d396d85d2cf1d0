package com.ralrinia.life.activity.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Package-private holder for a collect row's thumbnail, name and attention count views.
 */
class CollectViewHolder {
	public ImageView thumbView;
	public TextView nameView;
	public TextView attentionCountView;
}
