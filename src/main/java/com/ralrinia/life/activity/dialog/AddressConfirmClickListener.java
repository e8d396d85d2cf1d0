/*
 * Forwards a tap on the address dialog's confirm button to showSelectedAddress, which writes out
 * the chosen address and hides the wheels.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class AddressConfirmClickListener implements View.OnClickListener
{
	final AddressDialog	dialog;

	AddressConfirmClickListener(AddressDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.showSelectedAddress();
	}
}
