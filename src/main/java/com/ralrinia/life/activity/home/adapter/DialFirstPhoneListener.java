/*
 * Opens the dialer with the first number of the split phone string, then closes the adapter's call
 * dialog. It relies on shopDialog already being set, which ShopDialogListener does before it binds
 * the dialog.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialFirstPhoneListener implements View.OnClickListener {

	final  RetailShopAdapter2 adapter;
	private final String[] phones;

	DialFirstPhoneListener(RetailShopAdapter2 adapter, String[] phones) {
		this.adapter = adapter;
		this.phones = phones;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + phones[0]);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		adapter.context.startActivity(intent);
		adapter.shopDialog.dismiss();
	}
}
