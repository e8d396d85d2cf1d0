/*
 * Opens the dialer with the last number of the split phone string and closes the call dialog. For
 * "111 222 333" it dials 333, so this listener never dials a middle number.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialSecondPhoneListener implements View.OnClickListener {

	final  RetailShopAdapter2 adapter;
	private final String[] phones;

	DialSecondPhoneListener(RetailShopAdapter2 adapter, String[] phones) {
		this.adapter = adapter;
		this.phones = phones;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + phones[phones.length - 1]);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		adapter.context.startActivity(intent);
		adapter.shopDialog.dismiss();
	}
}
