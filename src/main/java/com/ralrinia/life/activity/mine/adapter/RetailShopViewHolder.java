package com.ralrinia.life.activity.mine.adapter;

import android.widget.TextView;

/**
 * Package-private holder for a shop row's name, phone, address and rate views.
 */
class RetailShopViewHolder {
	public TextView nameView;
	public TextView phoneView;
	public TextView addressView;
	public TextView favorableRateView;
}
