/*
 * Phone-change handler: it reads update_phone from the phone dialog, toasts when it is empty, and
 * otherwise creates a VerifyMessageDialog, stores it in pendingDialog, prepares it with the number
 * through showVerifyDialog and shows it.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.VerifyMessageDialog;

class PhoneChangeListener implements OnClickListener {

	final AccountInfoActivity activity;

	PhoneChangeListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText phone = (EditText) activity.phoneDialog.getRootView().findViewById(R.id.update_phone);
		String phoneNumber = phone.getText().toString();
		// Only emptiness is checked here; length and digits are not validated.
		if (phoneNumber.equals("")) {
			Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
		} else {
			activity.pendingDialog = new VerifyMessageDialog(activity, R.style.Transparent_title);
			activity.showVerifyDialog(activity.pendingDialog, phone.getText().toString());
			activity.pendingDialog.show();
		}
	}
}
