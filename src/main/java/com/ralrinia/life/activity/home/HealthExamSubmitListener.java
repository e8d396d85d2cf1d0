/*
 * Validates the exam booking dialog's fields and builds an Examinee from them, then queues a
 * BookingOperator on the detail activity and closes the dialog. Checks run in a fixed order and
 * the first failure shows a short toast and leaves the dialog open. The member's age comes from a
 * birthday in the "@"-joined exam info text, or from the activity's infoBean when that text holds
 * no "@". The age is also written into the activity's shared age field.
 */
package com.ralrinia.life.activity.home;

import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.model.Examinee;
import com.project.hkw.util.PhoneValidator;
import com.ralrinia.life.activity.dialog.ExaminationDialog;
import com.ralrinia.life.operator.operate.BookingOperator;

import java.util.Calendar;
import java.util.Date;

class HealthExamSubmitListener implements View.OnClickListener {
    final HealthExaminationDetailActivity activity;
    private final TextView examInfoView;
    private final TextView extraInfoView;
    private final TextView genderView;
    private final TextView marriageView;
    private final ExaminationDialog examinationDialog;
    private final TextView hospitalView;
    private final TextView doctorView;
    /**
     * Copied unchanged into the booking's needToNotify field.
     */
    private final int examType;
    private final EditText phoneInput;
    private final TextView dateView;
    private final EditText remarkInput;
    
    HealthExamSubmitListener(HealthExaminationDetailActivity activity, EditText phoneInput, TextView dateView, TextView hospitalView, TextView doctorView, TextView genderView, TextView marriageView, TextView examInfoView, int examType, EditText remarkInput, TextView extraInfoView, ExaminationDialog examinationDialog)
    {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dateView = dateView;
        this.hospitalView = hospitalView;
        this.doctorView = doctorView;
        this.genderView = genderView;
        this.marriageView = marriageView;
        this.examInfoView = examInfoView;
        this.examType = examType;
        this.remarkInput = remarkInput;
        this.extraInfoView = extraInfoView;
        this.examinationDialog = examinationDialog;
    }
    
    @Override
    public void onClick(View view)
    {
        // Today's year, month and day are read in the GMT+8 zone. They feed the age calculation
        // and the postTime stamp.
        Time now = new Time("GMT+8");             
        now.setToNow();
        int counterYear = now.year;
        int counterMonth = now.month;
        int counterDay = now.monthDay;
        // Time.month is zero-based, so one is added to get the calendar month.
        counterMonth += 1;
        
        // Empty-field checks come first, so a blank phone reports incomplete data before the phone
        // format check runs.
        if (phoneInput.getText().toString().equals(""))
        {
            Toast.makeText(this.activity, "数据不完整", 0).show();
        }
        else if (dateView.getText().toString().equals(""))
        {
            Toast.makeText(this.activity, "数据不完整", 0).show();
        }
        else if (hospitalView.getText().toString().equals(""))
        {
            Toast.makeText(this.activity, "数据不完整", 0).show();
        }
        else if (doctorView.getText().toString().equals(""))
        {
            Toast.makeText(this.activity, "数据不完整", 0).show();
        }
        else if (genderView.getText().toString().equals(""))
        {
            Toast.makeText(this.activity, "数据不完整", 0).show();
        }
        else if (hospitalView.getText().toString().equals("请选择机构"))
        {
            Toast.makeText(this.activity, "请选择机构", 0).show();
        }
        else if (!PhoneValidator.isMobileNumber(phoneInput.getText().toString()))
        {
            Toast.makeText(this.activity, "请输入正确的手机号", 0).show();
        }
        else if (marriageView.getText().toString().equals("0"))
        {
            Toast.makeText(this.activity, "请选择婚否", 0).show();
        }
        else
        {
            // bookings must be at least five days ahead
            Calendar calendar = Calendar.getInstance();
            // The earliest allowed day is five days after today, by the device calendar.
            calendar.add(Calendar.DATE, 5);
            Date d = calendar.getTime();
            // Date.getYear counts from 1900 and getMonth from zero, hence the +1900 and +1
            // adjustments.
            String inputTime = new StringBuilder(String.valueOf(d.getDate())).append("/").append(d.getMonth() + 1).append("/").append(d.getYear() + 1900).toString();
            String bookingdate = dateView.getText().toString();
            inputTime.split("/");
            // The chosen date is expected as day/month/year, so index 0 is the day, 1 the month
            // and 2 the year. A value with fewer than three parts throws here.
            String strTimes[] = bookingdate.split("/");
            String strTimes1 = new StringBuilder(String.valueOf(d.getYear() + 1900)).append("-").append(d.getMonth() + 1).append("-").append(d.getDate()).toString();
            // Both dates are rebuilt in the same year-month-day order before being passed to
            // compareDates.
            String strTimes2 = new StringBuilder(String.valueOf(strTimes[2])).append("-").append(strTimes[1]).append("-").append(strTimes[0]).toString();
            int tmptime = this.activity.compareDates(strTimes1, strTimes2);
            // A result of 1 rejects the date. Any other result, whether 2 or equality, lets the
            // booking proceed.
            if (tmptime == 1)
            {
                Toast.makeText(this.activity, "请选择5天后的时间", 0).show();
            }
            else
            {
                if (tmptime == 2) {
                    System.out.print("用户选择时间大于5天后时间");
                } else {
                    System.out.print("时间相同");
                }
                Examinee bookingInfo = new Examinee();
                // When split, the exam info is expected as memberId@birthday@idNo@type. The type
                // at index 3 is parsed, so at least four parts are needed.
                String[] infos = examInfoView.getText().toString().split("@");
                int year;
                if (infos.length > 1)
                {
                    
                    // Type 1 reads the birthday only in "/" form, with the year last. An empty
                    // birthday leaves age unset and the booking continues.
                    if (Integer.parseInt(infos[3]) == 1)
                    {
                        if (!infos[1].equals("") && infos[1] != null)
                        {
                            // The absolute difference is used, so a birthday 30 years before the
                            // current year gives age 30.
                            year = Math.abs(counterYear - Integer.parseInt(infos[1].split("/")[2]));
                            bookingInfo.age = year;
                        }
                    }
                    else if (Integer.parseInt(infos[3]) == 2)
                    {
                        if (!infos[1].equals("") && infos[1] != null)
                        {
                            int ageYear = 0;
                            String tmpage = infos[1];
                            // A "-" birthday has the year first and a "/" birthday has it last.
                            // With neither separator the activity's previous age is kept and used.
                            if (tmpage.indexOf("-") != -1)
                            {
                                ageYear = counterYear - Integer.parseInt(tmpage.split("-")[0]);
                                this.activity.age = ageYear;
                            }
                            else if (tmpage.indexOf("/") != -1)
                            {
                                ageYear = counterYear - Integer.parseInt(tmpage.split("/")[2]);
                                this.activity.age = ageYear;
                            }
                            
                            bookingInfo.age = Math.abs(this.activity.age);
                        }
                        else
                        {
                            // Type 2 without a birthday cancels the booking, and the dialog stays
                            // open.
                            Toast.makeText(this.activity, "获取年龄信息失败,不能预约", 0).show();
                            return;
                        }
                    }
                    bookingInfo.memberId = Integer.parseInt(infos[0]);
                    bookingInfo.idNo = infos[2];
                    
                }
                else
                {
                    // Without split info the member comes from infoBean. Types 1 and 2 share the
                    // same birthday parsing, and any other type leaves age unset.
                    if (activity.infoBean.idType == 2)
                    {
                        if (activity.infoBean.birthday != null && !activity.infoBean.birthday.equals(""))
                        {
                            int ageYear = 0;
                            String tmpage = activity.infoBean.birthday;
                            if (tmpage.indexOf("-") != -1)
                            {
                                ageYear = counterYear - Integer.parseInt(tmpage.split("-")[0]);
                                this.activity.age = ageYear;
                            }
                            else if (tmpage.indexOf("/") != -1)
                            {
                                ageYear = counterYear - Integer.parseInt(tmpage.split("/")[2]);
                                this.activity.age = ageYear;
                            }
                            
                            bookingInfo.age = Math.abs(this.activity.age);
                        }
                        else
                        {
                            Toast.makeText(this.activity, "获取年龄信息失败,不能预约", 0).show();
                            return;
                        }
                    }
                    else if (activity.infoBean.idType == 1)
                    {
                        if (activity.infoBean.birthday != null && !activity.infoBean.birthday.equals(""))
                        {
                            int ageYear = 0;
                            String tmpage = activity.infoBean.birthday;
                            if (tmpage.indexOf("-") != -1)
                            {
                                ageYear = counterYear - Integer.parseInt(tmpage.split("-")[0]);
                                this.activity.age = ageYear;
                            }
                            else if (tmpage.indexOf("/") != -1)
                            {
                                ageYear = counterYear - Integer.parseInt(tmpage.split("/")[2]);
                                this.activity.age = ageYear;
                            }
                            
                            bookingInfo.age = Math.abs(this.activity.age);
                        }
                        else
                        {
                            Toast.makeText(this.activity, "获取年龄信息失败,不能预约", 0).show();
                            return;
                        }
                    }
                    bookingInfo.memberId = activity.infoBean.sessionId;
                    // Appending "" turns idNo into a string whatever its declared type.
                    bookingInfo.idNo = activity.infoBean.idNo + "";
                }
                // The exam entry is read from the title view's tag, which must hold an
                // ExamDetailInfo with a numeric price string.
                ExamDetailInfo examDetail = (ExamDetailInfo)this.activity.titleView10.getTag();
                // The chosen day/month/year date is reordered to month/day/year for the booking.
                bookingInfo.time = new StringBuilder(String.valueOf(strTimes[1])).append("/").append(strTimes[0]).append("/").append(strTimes[2]).toString();
                // postTime is today's date in the same month/day/year order, taken from the GMT+8
                // time above.
                bookingInfo.postTime = new StringBuilder(String.valueOf(counterMonth)).append("/").append(counterDay).append("/").append(counterYear).toString();
                
                bookingInfo.teamId = this.activity.datamarkId;
                // The text of the field held in genderView is stored as the booking's name.
                bookingInfo.name = genderView.getText().toString();
                bookingInfo.maritalStatus = Integer.parseInt(marriageView.getText().toString());
                bookingInfo.examUnit = hospitalView.getText().toString();
                bookingInfo.examName = doctorView.getText().toString();
                bookingInfo.contact = phoneInput.getText().toString();
                bookingInfo.needToNotify = examType;
                bookingInfo.price = Double.parseDouble(examDetail.price);
                // The remark box's placeholder text is treated as no remark.
                if (remarkInput.getText().toString().equals("如有要求在此说明")) {
                    bookingInfo.remark = "";
                } else {
                    bookingInfo.remark = remarkInput.getText().toString();
                }
                // The extra info is expected as rsId@address. If it has fewer parts the exception
                // is logged and the remaining fields stay unset, and the booking still goes ahead.
                try
                {
                    String[] extraParts = extraInfoView.getText().toString().split("@");
                    bookingInfo.rsId = extraParts[0];
                    bookingInfo.examAddr = extraParts[1];
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                
                bookingInfo.groupId = "0";
                BookingOperator bookingOperator = new BookingOperator();
                bookingOperator.bookingInfo = bookingInfo;
                this.activity.adduseroperate(bookingOperator);
                
                // The dialog closes only after the operator has been queued. Every failure path
                // above returns with it still open.
                this.examinationDialog.dismiss();
            }
        }
    }
}
