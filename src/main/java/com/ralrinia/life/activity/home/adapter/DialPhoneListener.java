/*
 * Opens the system dialer prefilled with the stored number, then dismisses the dialog currently
 * held by the adapter.
 */
package com.ralrinia.life.activity.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class DialPhoneListener implements OnClickListener {

	final OnlinePharmacyAdapter adapter;
	
	private final String phone;
	
	DialPhoneListener(OnlinePharmacyAdapter adapter, String phone){
		this.adapter = adapter;
		this.phone = phone;
	}
	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse("tel:" + phone);
		// ACTION_DIAL only fills in the dialer, so the user still has to press call.
		Intent i = new Intent(Intent.ACTION_DIAL, uri);
		adapter.context.startActivity(i);
		adapter.dialog.dismiss();
	}

}
