/*
 * Stores a picked date on the account screen's year, month and day fields, then shows it in that
 * screen's text field.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AccountInfoDateListener implements DatePickerDialog.OnDateSetListener {
    final AccountInfoActivity activity;

    AccountInfoDateListener(AccountInfoActivity accountInfoActivity) {
        this.activity = accountInfoActivity;
    }
    private void updateDateText() {
        // Picker months start at 0, so month 0 shows as 1; no part is zero-padded.
        int i = this.activity.month + 1;
        this.activity.nameInput.setText(new StringBuilder(String.valueOf(this.activity.year)).append("-").append(i).append("-").append(this.activity.day).toString());
    }

    @Override
    public void onDateSet(DatePicker dp, int y, int m, int d) {
        this.activity.year = y;
        this.activity.month = m;
        this.activity.day = d;
        updateDateText();
    }
}
