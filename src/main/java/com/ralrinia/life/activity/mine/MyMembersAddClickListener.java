/*
 * Routes clicks on the member-add screen by view id. The title button returns to the parent
 * screen, and two different buttons both submit the form. The date field opens a date picker that
 * starts at the activity's currentDate and reports the choice to the activity's dateSetListener.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.view.View;

import com.ralrinia.life.R;

class MyMembersAddClickListener implements View.OnClickListener {
    final MyMembersAddActivity activity;

    MyMembersAddClickListener(MyMembersAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_titleidadd:
                activity.GotoParentAcitivity();
                break;

            case R.id.Submit_button:
                activity.submitForm();
                break;
            case R.id.select_datepick_dialog:
                // Date.getYear counts years from 1900, so 1900 is added back. getMonth is already
                // zero-based, which matches the picker's month argument. The second argument is
                // passed as the dialog theme.
                new DatePickerDialog(
                        activity,
                        3,
                        activity.dateSetListener,
                        activity.currentDate.getYear() + 1900,
                        activity.currentDate.getMonth(),
                        activity.currentDate.getDate()
                ).show();
                break;
            case R.id.member_determine://提交表单
                activity.submitForm();
                break;
            default:
        }
    }
}
