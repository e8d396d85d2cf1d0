/*
 * When confirm is tapped, checks the address form held by a SupplementCardDialog. On success it
 * copies the fields into the owner's stored values, shows them on one summary line and dismisses
 * the picker dialog. Checks run in a fixed order and stop at the first failure with a toast. First
 * come any empty field or a region still showing its placeholder, then postcode length, then phone
 * digits, then phone length.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;
import android.widget.Toast;

import com.project.hkw.util.PhoneValidator;

class ConfirmClickListener implements View.OnClickListener {
	private final DetailAddressPickerDialog dialog;
	final SupplementCardDialog owner;

	ConfirmClickListener(
			final SupplementCardDialog owner,
			final DetailAddressPickerDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View arg0) {
		// The region counts as missing while it still shows its default placeholder. Text is
		// compared as typed, so input made only of spaces passes this check.
		if (this.owner.nameInput.getText().toString().equals("")
				|| this.owner.phoneInput.getText().toString().equals("")
				|| this.owner.postcodeInput.getText().toString()
						.equals("")
				|| this.owner.addressInput.getText().toString()
						.equals("")
				|| this.owner.regionView.getText().toString()
						.equals("省，市，区")) {
			Toast.makeText(this.owner.getContext(),
					"数据不完整", Toast.LENGTH_SHORT)
					.show();
		} else {
			// Only the length is checked here, so any six characters, letters included, are
			// accepted.
			if (this.owner.postcodeInput.getText().toString()
					.length() != 6) {
				Toast.makeText(this.owner.getContext(),
						"只能输入6位邮编", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (!PhoneValidator
						.isNumeric(this.owner.phoneInput
								.getText().toString())) {
					Toast.makeText(this.owner.getContext(),
							"手机号只能输入数字", Toast.LENGTH_SHORT)
							.show();
				} else {
					// Reached only after isNumeric accepts the phone, so the value must also be
					// exactly 11 characters. A 10-digit number stops here.
					if (this.owner.phoneInput.getText()
							.toString().length() != 11) {
						Toast.makeText(this.owner.getContext(),
								"手机号不正确",
								Toast.LENGTH_SHORT).show();
					} else {
						this.owner.recipientName = this.owner.nameInput
								.getText().toString();
						this.owner.recipientPhone = this.owner.phoneInput
								.getText().toString();
						this.owner.addressDetail = this.owner.addressInput
								.getText().toString();
						this.owner.postalCode = this.owner.postcodeInput
								.getText().toString();
						this.owner.regionText = this.owner.regionView
								.getText().toString();
						this.owner.addressDetail = this.owner.addressInput
								.getText().toString();
						this.owner.postalCode = this.owner.postcodeInput
								.getText().toString();
						this.owner.regionText = this.owner.regionView
								.getText().toString();
						// Joins name, phone, region and address with two spaces each, so "A",
						// "13800000000", "R" and "D" give "A  13800000000  R  D".
						this.owner.addressView
								.setText(this.owner.nameInput
										.getText().toString()
										+ "  "
										+ this.owner.phoneInput
												.getText().toString()
										+ "  "
										+ this.owner.regionText
										+ "  "
										+ this.owner.addressInput
												.getText().toString());
						// Only the picker dialog is closed, and the SupplementCardDialog keeps the
						// values just written into it.
						this.dialog.dismiss();
					}
				}
			}
		}
	}
}
