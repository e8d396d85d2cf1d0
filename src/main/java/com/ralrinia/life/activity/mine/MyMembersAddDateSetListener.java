/*
 * Receives the date chosen in the member-add date picker and stores the year, zero-based month and
 * day on the activity. It then rebuilds the birthday as a zero-padded yyyy-MM-dd string and shows
 * it in the activity's birthdayText.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class MyMembersAddDateSetListener implements
        DatePickerDialog.OnDateSetListener {
    final MyMembersAddActivity activity;

    MyMembersAddDateSetListener(MyMembersAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        activity.selectedYear = year;
        activity.selectedMonth = monthOfYear;
        activity.selectedDay = dayOfMonth;
        updateDisplayedDate();
    }

    private void updateDisplayedDate() {
        String day = "";

        // The picker's month is zero-based, so one is added before formatting.
        int monthOfYear = activity.selectedMonth + 1;
        try {
            // %d adds no padding, so month 3 and day 5 come out as "3" and "5". Parsing and then
            // re-formatting with yyyy-MM-dd pads them to "03" and "05".
            day = String.format("%d-%d-%d", activity.selectedYear, monthOfYear,
                    activity.selectedDay);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(day);
            day = sdf.format(d);
            activity.birthday = day;
        } catch (ParseException e) {
            // If parsing fails, birthday keeps its previous value, and that old value is still
            // displayed below.
            e.printStackTrace();
        }
        activity.birthdayText.setText(activity.birthday);
    }
}
