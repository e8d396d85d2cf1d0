/*
 * Handles taps on the address dialog's expand row by hiding the soft keyboard and then showing the
 * wheel picker and the confirm button.
 */
package com.ralrinia.life.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrinia.life.R;

class AddressMoreClickListener implements View.OnClickListener
{
	final AddressDialog	dialog;

	AddressMoreClickListener(AddressDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		// Only the expand row id is handled. Any other id falls out of the switch with no effect.
		switch (view.getId())
		{
			case R.id.supp_select_adressmore:
				// This relies on dialog.activity having been set through setActivity, since the
				// input method service is obtained from it.
				InputMethodManager imm = (InputMethodManager) dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				dialog.confirmButton.setVisibility(View.VISIBLE);
				dialog.selectLayout.setVisibility(View.VISIBLE);
				break;

		}
	}
}
