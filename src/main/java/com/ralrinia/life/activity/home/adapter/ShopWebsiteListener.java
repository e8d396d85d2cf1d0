package com.ralrinia.life.activity.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.project.hkw.model.Restaurant;

class ShopWebsiteListener implements View.OnClickListener {

	final RetailShopAdapter2 adapter;
	private final Restaurant shop;

	ShopWebsiteListener(RetailShopAdapter2 adapter, Restaurant shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {

		if (shop.rsAddress.indexOf("http://") != -1 || shop.rsAddress.indexOf("https://") != -1) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(shop.rsAddress);
			intent.setData(content_url);
			adapter.context.startActivity(intent);
		}

	}
}
