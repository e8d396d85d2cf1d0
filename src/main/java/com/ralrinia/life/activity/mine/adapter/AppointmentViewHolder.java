package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * Caches the views of one appointment row; updateView also carries the row's Examinee as its tag.
 */
public class AppointmentViewHolder {
	TextView nameView,
			 addressView,
			 timeView,
			 updateView,
			 cancelView;
}
