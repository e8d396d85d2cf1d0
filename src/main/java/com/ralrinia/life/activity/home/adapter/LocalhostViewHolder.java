/*
 * Holds the image and title views of one localhost_item row for LocalhostAdapter.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LocalhostViewHolder {
	ImageView image;
	TextView title;
}
