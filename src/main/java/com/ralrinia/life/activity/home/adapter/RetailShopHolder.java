/*
 * Caches the name, phone, address, distance, map image and rate views of one RetailShopAdapter2
 * row, with the adapter that made it.
 */
package com.ralrinia.life.activity.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RetailShopHolder {
	public TextView name;
	public TextView phone;
	public TextView address;
	public TextView distance;
	public ImageView addressImage;
	public TextView favorableRate;
	final RetailShopAdapter2 adapter;

	RetailShopHolder(RetailShopAdapter2 adapter) {
		this.adapter = adapter;
	}

}
