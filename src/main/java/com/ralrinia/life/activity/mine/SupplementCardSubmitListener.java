/*
 * Confirm handler for the recipient address dialog on the supplement-card screen. It validates the
 * name, phone, postcode, detail and region fields in a fixed order, showing one toast for the
 * first failure, and on success copies them into the activity's owner and address fields, writes a
 * summary line and closes the dialog.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.project.hkw.util.PhoneValidator;
import com.ralrinia.life.activity.dialog.AddressDialog;

class SupplementCardSubmitListener implements OnClickListener {

	final MySupplementCardUpdatelActivity activity;
	private final AddressDialog dialog;

	SupplementCardSubmitListener(MySupplementCardUpdatelActivity activity, AddressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Any empty field, or a region view still showing its placeholder text, stops here before
		// any format check.
		if (activity.recipientNameEdit.getText().toString().equals("")
				|| activity.recipientPhoneEdit.getText().toString().equals("")
				|| activity.postCodeEdit.getText().toString().equals("")
				|| activity.addressDetailEdit.getText().toString().equals("")
				|| activity.provinceView.getText().toString().equals("省，市，区")) {
			Toast.makeText(activity, "数据不完整", Toast.LENGTH_SHORT).show();
		} else if (activity.postCodeEdit.getText().toString().length() != 6) {
			Toast.makeText(activity, "请输入6位邮编", Toast.LENGTH_SHORT).show();
		} else {
			activity.recipientPhoneEdit.getText().toString();
			// The phone must pass PhoneValidator.isNumeric and then be exactly 11 characters.
			if (!PhoneValidator.isNumeric(activity.recipientPhoneEdit.getText().toString())) {
				Toast.makeText(activity, "手机号只能输入数字", Toast.LENGTH_SHORT).show();
			} else if (activity.recipientPhoneEdit.getText().toString().length() != 11) {
				Toast.makeText(activity, "手机号不正确", Toast.LENGTH_SHORT).show();
			} else {
				activity.ownerName = activity.recipientNameEdit.getText().toString();
				activity.ownerPhone = activity.recipientPhoneEdit.getText().toString();
				activity.detailAddress = activity.addressDetailEdit.getText().toString();
				activity.savedPostCode = activity.postCodeEdit.getText().toString();
				activity.fullAddress = activity.provinceView.getText().toString();
				// The summary joins name, phone, region and detail with two spaces each; name A,
				// phone 12345678901, region R and detail D give "A  12345678901  R  D".
				activity.addressDetailView.setText(activity.recipientNameEdit.getText().toString()
						+ "  "
						+ activity.recipientPhoneEdit.getText().toString()
						+ "  "
						+ activity.provinceView.getText().toString()
						+ "  "
						+ activity.addressDetailEdit.getText().toString());
				dialog.dismiss();
			}
		}
	}
}
