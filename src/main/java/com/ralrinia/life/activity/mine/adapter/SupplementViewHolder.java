package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * Holds a card row's name, identity number and status TextViews.
 */
public class SupplementViewHolder {
	TextView nameView,idNoView,stateView;
}
