/*
 * Dismisses the address dialog when its title is tapped, with no other change of state.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class AddressTitleDismissListener implements View.OnClickListener
{
	final AddressDialog	dialog;

	AddressTitleDismissListener(AddressDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
