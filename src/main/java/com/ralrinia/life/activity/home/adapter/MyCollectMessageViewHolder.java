/*
 * Holds the thumbnail, title, time and read-count views of one collected-message row.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MyCollectMessageViewHolder {
	ImageView thumb;
	TextView name;
	TextView timer;
	TextView readCount;
}
