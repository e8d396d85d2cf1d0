/*
 * Save handler for the email dialog that reads update_email, builds a UserInfoUpdateOperator and
 * hands it to the account activity's adduseroperate.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.ralrinia.life.R;
import com.ralrinia.life.operator.operate.UserInfoUpdateOperator;

class EmailSaveListener implements OnClickListener {

	final AccountInfoActivity activity;

	EmailSaveListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EditText email = (EditText) activity.emailDialog.getRootView().findViewById(R.id.update_email);
		UserInfoUpdateOperator operate = new UserInfoUpdateOperator();
		operate.email = email.getText().toString();
		// birthday is set to the literal "1", as in the nickname save handler; this handler does
		// not dismiss the dialog.
		operate.birthday = "1";
		activity.adduseroperate(operate);
	}
}
