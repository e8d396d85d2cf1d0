/*
 * Holds the child views of one CollectAdapter row so they are looked up only once.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CollectHolder {
	
	ImageView thumb;
	TextView name;
	TextView count;
	TextView price;
	TextView changeCount;

}
