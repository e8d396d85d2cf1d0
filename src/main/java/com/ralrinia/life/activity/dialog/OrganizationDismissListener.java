/*
 * Dismisses the organization dialog when its title is tapped.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

class OrganizationDismissListener implements View.OnClickListener
{
	final OrganizationDialog	dialog;

	OrganizationDismissListener(OrganizationDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
