/*
 * Closes the MemberListDialog it holds; setupViews attaches it to the dialog's title text.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class MemberListDismissListener implements View.OnClickListener {
	final MemberListDialog dialog;

	MemberListDismissListener(MemberListDialog memberlistdialog)
	{
		dialog = memberlistdialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
