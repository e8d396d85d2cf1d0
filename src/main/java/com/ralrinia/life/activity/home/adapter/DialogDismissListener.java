/*
 * Dismisses the adapter's current dialog when the dialog's root view is tapped, as wired by
 * bindPhoneDialog; a null field is skipped.
 */
package com.ralrinia.life.activity.home.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class DialogDismissListener implements OnClickListener {

	final OnlinePharmacyAdapter adapter;
	
	DialogDismissListener(OnlinePharmacyAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		if(adapter.dialog != null){
			adapter.dialog.dismiss();
		}
	}

}
