/*
 * Closes the adapter's call dialog when clicked, and does nothing if no dialog has been created
 * yet.
 */
package com.ralrinia.life.activity.home.adapter;

import android.view.View;

class DismissCallDialogListener implements View.OnClickListener {

	final  RetailShopAdapter2 adapter;

	DismissCallDialogListener(RetailShopAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		if (adapter.shopDialog != null)
			adapter.shopDialog.dismiss();
	}
}
