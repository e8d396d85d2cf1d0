/*
 * Checks the birthday typed into the account info dialog against today's date. If the birthday is
 * not later than today, it sends a user-info update carrying that date.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.ralrinia.life.operator.operate.UserInfoUpdateOperator;

import java.util.Calendar;
import java.util.Date;

/** 确认按钮 */
class BirthdayConfirmClickListener implements View.OnClickListener {

	final AccountInfoActivity activity;

	BirthdayConfirmClickListener(AccountInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserInfoUpdateOperator uiOperator = new UserInfoUpdateOperator();
		activity.nameDialog.getRootView();

		// Empty input shows a toast and returns early, so the dialog stays open and nothing is
		// sent.
		if (activity.nameInput.getText().toString().equals("")) {
			Toast.makeText(activity, "日期不能为空", Toast.LENGTH_SHORT).show();
			return;

		} else {
			Date srdf = Calendar.getInstance().getTime();
			// Date.getYear counts from 1900 and getMonth from zero, and neither is zero-padded, so
			// the fifth of March gives a string ending in "-3-5".
			String strtime = (srdf.getYear() + 1900) + "-" + (srdf.getMonth() + 1)
					+ "-" + srdf.getDate();
			// A result of 2 rejects the input with a toast; 1 or any other value lets the update
			// go ahead with birthday set to "1".
			int flacompare = activity.compareDates(strtime,
					activity.nameInput.getText().toString());
			if (flacompare == 1) {
				System.out.print("用户选择时间小于当前时间");
			} else if (flacompare == 2) {
				Toast.makeText(activity, "生日不能大于当前时间", Toast.LENGTH_SHORT).show();
				return;
			} else {
				System.out.print("时间相同");
			}

			uiOperator.birthday = "1";
			uiOperator.birthdayDate = activity.nameInput.getText().toString();
		}

		activity.adduseroperate(uiOperator);
		activity.nameDialog.dismiss();
	}
}
