/*
 * Caches the thumbnail, title, count and container views of one local-discount row, stored in the
 * row's tag by LocalDiscountAdapter.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LocalDiscountViewHolder {

	public ImageView thumb;

	public TextView name;

	public TextView attentionCount;

	RelativeLayout container;

	final LocalDiscountAdapter adapter;

	LocalDiscountViewHolder(LocalDiscountAdapter adapter) {
		this.adapter = adapter;
	}
}
