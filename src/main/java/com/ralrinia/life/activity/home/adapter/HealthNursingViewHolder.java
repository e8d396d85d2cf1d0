/*
 * Caches the thumbnail, title and count views of one health-nursing row so recycled rows skip
 * findViewById.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HealthNursingViewHolder {

	public ImageView thumb;

	public TextView name;

	public TextView attentionCount;

	final HealthNursingAdapter adapter;

	HealthNursingViewHolder(HealthNursingAdapter adapter) {
		this.adapter = adapter;
	}
}
