/*
 * Row click handler that builds a new CallPhoneDialog, stores it in the adapter's shared dialog
 * field, wires its views through bindPhoneDialog and shows it.
 */
package com.ralrinia.life.activity.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;
import com.ralrinia.life.model.ShopDetail;

class DialogShowListener implements OnClickListener {

	final OnlinePharmacyAdapter adapter;
	
	private final ShopDetail item;
	
	DialogShowListener(OnlinePharmacyAdapter adapter, ShopDetail shopDetail){
		this.adapter = adapter;
		this.item=shopDetail;
	}
	@Override
	public void onClick(View v) {
		//弹对话框（写入电话号码）
		adapter.dialog = new CallPhoneDialog(adapter.context, R.style.Transparent_title);
		View view = adapter.dialog.getRootView();
		Drawable drawable = view.getBackground();
		// Alpha 100 out of 255 leaves the root background partly transparent; getBackground must
		// return a drawable here.
		drawable.setAlpha(100);
		adapter.bindPhoneDialog(view,item.address );
		adapter.dialog.show();
	}

}
