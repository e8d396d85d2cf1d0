/*
 * Turns a tap on a pharmacy row into a system VIEW intent for the entry's phone text, started
 * through the adapter's context.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrinia.life.model.ShopDetail;

/**
 * Opens the pharmacy website, which OnlineShopListRequest stores in ShopDetail.phone.
 */
class OnlinePharmacyReadListener implements View.OnClickListener {

	final OnlinePharmacyAdapter adapter;
	private final ShopDetail entry;

	OnlinePharmacyReadListener(OnlinePharmacyAdapter adapter, ShopDetail entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		if (entry.phone.indexOf("http://") != -1 || entry.phone.indexOf("https://") != -1) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(entry.phone));
			adapter.context.startActivity(intent);
		}
	}
}
