/*
 * Checks the submit click of ChangePhoneDialog and, when the input passes, opens a
 * SupplementVerifyDialog that carries the new value. It reads the dialog's package-visible fields
 * directly. mode picks the branch, phoneInput feeds mode 1, the two password inputs feed mode 2,
 * and linkedCard, cardInfo and activity are passed on unchanged.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.project.hkw.util.PhoneValidator;
import com.ralrinia.life.R;

class ChangePhoneClickListener implements View.OnClickListener
{
	final ChangePhoneDialog dialog;
	
	ChangePhoneClickListener(ChangePhoneDialog object)
	{
		this.dialog =  object;
	}
	
	@Override
    public void onClick(View v) {
		Dialog verifyDialog;
		
		switch (v.getId()) {
		case R.id.supp_submitbtn:
			// Mode 1 checks for digits before it checks for emptiness. A failed digit check shows
			// its own message and stops, so only a non-empty, digit-only number reaches the verify
			// dialog.
			if (dialog.mode == 1) {
				// 判断手机号码是否只含数字
				if (!PhoneValidator.isNumeric(dialog.phoneInput.getText().toString())) {
					Toast.makeText(dialog.getContext(), "手机号只能输入数字", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				// 手机号码不为空
				if (!dialog.phoneInput.getText().toString().equals("")) {
					verifyDialog = new SupplementVerifyDialog(dialog.getContext(), R.style.Transparent_title);
					((SupplementVerifyDialog)verifyDialog).getRootView();
					((SupplementVerifyDialog)verifyDialog).setData(1, dialog.linkedCard, dialog.phoneInput.getText().toString(), 
							dialog.cardInfo, dialog.activity);
					verifyDialog.show();
				} else {
					Toast.makeText(dialog.getContext(), "手机号不能为空", Toast.LENGTH_SHORT)
							.show();
				}
			} else if (dialog.mode == 2) {
				// 密码判断
				if (!dialog.newPasswordInput.getText().toString().equals("") &&
				    !dialog.confirmPasswordInput.getText().toString().equals("")) {
					// Equality is tested before length, so "1234" against "12345" reports the
					// mismatch. Only two equal six-character entries such as "123456" go on to the
					// verify dialog.
					if (!dialog.newPasswordInput.getText().toString().equals(dialog.confirmPasswordInput.getText().toString())) {
						Toast.makeText(dialog.getContext(), "密码不一致", Toast.LENGTH_SHORT).show();
						break;
					}
					if (dialog.newPasswordInput.getText().toString().length() != 6) {
						Toast.makeText(dialog.getContext(), "请输入6位数密码", Toast.LENGTH_SHORT).show();
						break;
					}
					verifyDialog = new SupplementVerifyDialog(dialog.getContext(), R.style.Transparent_title);
					((SupplementVerifyDialog)verifyDialog).getRootView();
					((SupplementVerifyDialog)verifyDialog).setData(2, dialog.linkedCard, dialog.newPasswordInput.getText().toString(), 
							dialog.cardInfo, dialog.activity);
					verifyDialog.show();
				} else {
					Toast.makeText(dialog.getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
}
