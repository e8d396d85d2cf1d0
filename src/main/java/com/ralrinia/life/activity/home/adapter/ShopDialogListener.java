/*
 * Builds a new CallPhoneDialog on each phone click and stores it in the adapter so the dial and
 * dismiss listeners can close it. bindDialog then fills it with this shop's numbers before it is
 * shown. A root background alpha of 100 out of 255 makes the dialog partly see-through.
 */
package com.ralrinia.life.activity.home.adapter;

import android.view.View;

import com.project.hkw.model.Restaurant;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;

class ShopDialogListener implements View.OnClickListener {

	final RetailShopAdapter2 adapter;
	private final Restaurant shop;

	ShopDialogListener(RetailShopAdapter2 adapter, Restaurant shop) {
		this.adapter = adapter;
		this.shop = shop;
	}

	@Override
	public void onClick(View v) {

		adapter.shopDialog = new CallPhoneDialog(adapter.context, R.style.Transparent_title);
		View callDiaLog = adapter.shopDialog.getRootView();

		callDiaLog.getBackground().setAlpha(100);

		adapter.bindDialog(callDiaLog, shop.rsPhone);
		adapter.shopDialog.show();
	}
}
