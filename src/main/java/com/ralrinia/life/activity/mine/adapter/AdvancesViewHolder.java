/*
 * Plain holder of five package-visible text views for one advances row.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

public  class AdvancesViewHolder {

	TextView titleView;

	TextView priceView;

	TextView stateView;

	TextView timeView;

	TextView eventView;

}
