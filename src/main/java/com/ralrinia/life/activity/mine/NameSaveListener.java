/*
 * Save handler for the nickname dialog: it reads update_name, rejects an empty value with a toast,
 * and otherwise passes a UserInfoUpdateOperator carrying the nickname to adduseroperate.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.ralrinia.life.R;
import com.ralrinia.life.operator.operate.UserInfoUpdateOperator;

class NameSaveListener implements OnClickListener {

	final AccountInfoActivity activity;

	NameSaveListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfoUpdateOperator operate = new UserInfoUpdateOperator();
		EditText nickname_edit = (EditText) activity.nicknameDialog.getRootView()
				.findViewById(R.id.update_name);
		String nickname = nickname_edit.getText().toString();
		// Only the exact empty string is rejected; a nickname made of spaces passes and is sent.
		if (nickname.equals("")) {
			Toast.makeText(activity, "昵称不能为空", Toast.LENGTH_SHORT).show();
		} else {
			operate.birthday = "1";
			operate.nickname = nickname_edit.getText().toString();
			activity.adduseroperate(operate);
		}
	}
}
