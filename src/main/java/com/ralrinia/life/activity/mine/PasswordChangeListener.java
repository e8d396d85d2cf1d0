/*
 * Password-change handler on the account screen: it checks the trimmed current password against
 * the stored hash, applies the new-password length and match rules, then stores hashes on the
 * activity and opens a verification dialog. The new and confirmed passwords sit in mobileValue and
 * emailValue, the new hash in newEmail and the current hash in bindPhone.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.project.hkw.util.Md5Util;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.VerifyMessageDialog;

class PasswordChangeListener implements OnClickListener {

	final AccountInfoActivity activity;

	PasswordChangeListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String curPassword = activity.passwordInput.getText().toString().trim();
		if (curPassword.length() == 0) {
			Toast.makeText(activity, "请输入原始密码", Toast.LENGTH_SHORT).show();
		} else {
			activity.mobileValue = activity.newPasswordInput.getText().toString();
			activity.emailValue = activity.confirmPasswordInput.getText().toString();
			// mcPwd is compared with an MD5 of mcNo followed by the password: mcNo 1001 with
			// password 123456 hashes the string 1001123456.
			if (!activity.userInfo.mcPwd.equals(Md5Util.md5(activity.userInfo.mcNo + curPassword))) {
				Toast.makeText(activity, "当前密码不正确", Toast.LENGTH_SHORT).show();
			} else {
				// Accounts with issuer 2 need both entries to be exactly 8 characters.
				if (activity.userInfo.issuer == 2) {
					if (activity.mobileValue.length() != 8 || activity.emailValue.length() != 8) {
						Toast.makeText(activity, "请输入8位密码", Toast.LENGTH_SHORT).show();
						return;
					}
				} else if (activity.mobileValue.length() != 6 & activity.emailValue.length() != 6) {
					Toast.makeText(activity, "请输入6位密码", Toast.LENGTH_SHORT).show();
					return;
				}
				if (activity.mobileValue.equals("") || activity.emailValue.equals("")) {
					Toast.makeText(activity, "数据不完整", Toast.LENGTH_SHORT).show();
				} else if (!activity.mobileValue.equals(activity.emailValue)) {
					Toast.makeText(activity, "密码不一致", Toast.LENGTH_SHORT).show();
				} else {
					if (activity.mobileValue.equals(activity.emailValue)) {
						String newPassword = activity.mobileValue;
						activity.newEmail = Md5Util.md5(activity.userInfo.mcNo + activity.mobileValue);
						// The dialog is kept in pendingDialog, and showVerifyDialog receives "1"
						// where the phone handler passes the phone number.
						activity.pendingDialog = new VerifyMessageDialog(activity, R.style.Transparent_title);
						activity.showVerifyDialog(activity.pendingDialog, "1");
						activity.pendingDialog.show();
					}
					activity.bindPhone = Md5Util.md5(activity.userInfo.mcNo + curPassword);
				}
			}
		}
	}
}
