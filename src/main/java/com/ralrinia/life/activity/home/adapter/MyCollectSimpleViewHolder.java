/*
 * Holds the thumbnail, title, time and read-count views of one collected-news row.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MyCollectSimpleViewHolder {
	ImageView thumb;
	TextView name;
	TextView timer;
	TextView readCount;
}
