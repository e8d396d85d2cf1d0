/*
 * Holds a row's thumbnail, title, subtitle and detail views.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
	ImageView thumb;
	TextView title;
	TextView subtitle;
	TextView detail;

}
