/*
 * Closes the ChangePhoneDialog it was built with when its view is clicked.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener
{
	final ChangePhoneDialog dialog;
	
	DismissClickListener2(ChangePhoneDialog object)
	{
		this.dialog =  object;
	}
	
	@Override
	public void onClick(View arg0) {
		this.dialog.dismiss();
	}

}
