/*
 * Dismisses whatever dialog the adapter's shared field holds at click time; bindPhoneDialog
 * attaches it to the dialog_call text.
 */
package com.ralrinia.life.activity.home.adapter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 绑定取消按钮
 */
class DialogCloseListener implements OnClickListener {

	final OnlinePharmacyAdapter adapter;
	
	DialogCloseListener(OnlinePharmacyAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {

		if(adapter.dialog != null){
			adapter.dialog.dismiss();
		}
	}

}
