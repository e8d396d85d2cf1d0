/*
 * Holds the icon, title and address views of one map-marker row for MapMarkerAdapter.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MapMarkerViewHolder {
	ImageView image;
	TextView title;
	TextView address;

}
