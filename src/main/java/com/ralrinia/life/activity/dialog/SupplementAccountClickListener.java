/*
 * Routes taps on the three rows of the supplementary-card account dialog to the dialog that edits
 * that setting. Each branch builds a new dialog with the Transparent_title style, hands it the
 * account dialog's cardDetail, card and activity, and shows it on top.
 */
package com.ralrinia.life.activity.dialog;

import android.view.View;

import com.ralrinia.life.R;

class SupplementAccountClickListener implements View.OnClickListener
{
	final SupplementAccountDialog	dialog;

	SupplementAccountClickListener(SupplementAccountDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.supp_phone_layout:// 修改预留手机号
			{
				ChangePhoneDialog dialog1 = new ChangePhoneDialog(dialog.getContext(), R.style.Transparent_title);
				// The phone row passes 1 and the password row passes 2 to the same
				// ChangePhoneDialog.
				dialog1.setData(1, dialog.cardDetail, dialog.card, dialog.activity);
				dialog1.show();
			}
				break;
			case R.id.supp_money_layout:// 修改单笔转账限额
			{
				// The limit row opens SupplementMoneyDialog, which takes the same three values but
				// no number.
				SupplementMoneyDialog dialog2 = new SupplementMoneyDialog(dialog.getContext(), R.style.Transparent_title);
				dialog2.setData(dialog.cardDetail, dialog.card, dialog.activity);
				dialog2.show();
			}
				break;
			case R.id.supp_password_layout: // 修改支付密码
			{
				ChangePhoneDialog dialog3 = new ChangePhoneDialog(dialog.getContext(), R.style.Transparent_title);
				dialog3.setData(2, dialog.cardDetail, dialog.card, dialog.activity);
				dialog3.show();

			}
				break;
		}
	}
}
