/*
 * Dismisses the adapter's shop dialog on a click anywhere on the dialog's root view, where
 * bindDialog attaches it; a null dialog is skipped.
 */
package com.ralrinia.life.activity.home.adapter;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final  RetailShopAdapter2 adapter;

	DismissDialogListener(RetailShopAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		if (adapter.shopDialog != null)
			adapter.shopDialog.dismiss();

	}
}
