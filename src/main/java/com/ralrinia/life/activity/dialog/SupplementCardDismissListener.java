/*
 * Dismisses the SupplementCardDialog it holds whenever its view is clicked; the dialog uses it on
 * the title.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class SupplementCardDismissListener implements View.OnClickListener
{
	final SupplementCardDialog dialog;
	
	SupplementCardDismissListener(SupplementCardDialog object)
	{
		this.dialog =  object;
	}
	
	@Override
	public void onClick(View arg0) {
		this.dialog.dismiss();
	}

}
