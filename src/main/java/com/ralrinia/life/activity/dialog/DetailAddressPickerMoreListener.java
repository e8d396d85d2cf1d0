/*
 * Reveals the address wheels of a DetailAddressPickerDialog when its "more" row is clicked, after
 * hiding the soft keyboard so the wheels are not covered.
 */
package com.ralrinia.life.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrinia.life.R;

class DetailAddressPickerMoreListener implements View.OnClickListener {
	final DetailAddressPickerDialog dialog;

	DetailAddressPickerMoreListener(DetailAddressPickerDialog addressdialog) {
		dialog = addressdialog;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.supp_select_adressmore: {
			// The keyboard service comes from the dialog's activity, which setActivity must have
			// supplied.
			InputMethodManager inm = (InputMethodManager) dialog.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			dialog.pickerLayout.setVisibility(View.VISIBLE);
			dialog.confirmButton.setVisibility(View.VISIBLE);

		}
		default:
			break;
		}
	}
}
