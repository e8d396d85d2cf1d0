/*
 * Validates and submits the nursing booking form shown in HealthNursingDetailActivity's
 * AppointmentDialog. The click reads the form views held in the fields below, plus
 * AppointmentDialog's static maritalStatus and noticeState. It then runs a chain of checks; the
 * first failure shows a short toast and stops. Once every check passes, it fills an Examinee.
 * Member id, id number and age come from the '@'-separated patient text when that text has several
 * parts, or from the host's mCardInfo otherwise. The Examinee goes into a BookingOperator handed
 * to the host's adduseroperate, and only then is the dialog dismissed; every failure leaves the
 * dialog open for correction.
 */
package com.ralrinia.life.activity.home;

import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.hkw.model.Examinee;
import com.project.hkw.util.PhoneValidator;
import com.ralrinia.life.activity.dialog.AppointmentDialog;
import com.ralrinia.life.operator.operate.BookingOperator;

import java.util.Calendar;
import java.util.Date;

class NursingBookingClickListener implements View.OnClickListener
{
    /**
     * Supplies compareDate, mCardInfo, detailObj, the selectedIndex scratch field and
     * adduseroperate; isNumeric is called statically on its class.
     */
    final HealthNursingDetailActivity hostActivity;
    private final TextView             orgName;
    private final TextView             institutionView;
    private final EditText             roomCountInput;
    private final EditText             personCountInput;
    private final EditText             phoneInput;
    private final TextView             checkInView;
    private final TextView             checkOutView;
    private final TextView             buildingTypeView;
    private final TextView             roomTypeView;
    /**
     * Holds the patient text split on '@': part 0 is the member id, part 1 a birthday, part 2 the
     * id number, and part 3 picks how the birthday is parsed.
     */
    private final TextView             patientInfoView;
    private final EditText             remarkInput;
    private final TextView             contactInfoView;
    /**
     * Dismissed only after a booking has been handed off.
     */
    private final AppointmentDialog    dialog;

    NursingBookingClickListener(HealthNursingDetailActivity activity,
            TextView name, TextView jigou, EditText fangjian,
            EditText renshu, EditText powRen, TextView timeOfRuzhu,
            TextView timeOfLizhi, TextView loucen, TextView fangxin,
            TextView bingrenxinxi, EditText tv_shuoming, TextView lianxiren,
            AppointmentDialog ab)
    {
        hostActivity = activity;
        orgName = name;
        institutionView = jigou;
        roomCountInput = fangjian;
        personCountInput = renshu;
        phoneInput = powRen;
        checkInView = timeOfRuzhu;
        checkOutView = timeOfLizhi;
        buildingTypeView = loucen;
        roomTypeView = fangxin;
        patientInfoView = bingrenxinxi;
        remarkInput = tv_shuoming;
        contactInfoView = lianxiren;
        dialog = ab;
    }

    public void onClick(View view)
    {
        // These are static fields, so they hold whatever AppointmentDialog last set; a
        // maritalStatus of 0 is rejected further down.
        int maritalStatus = AppointmentDialog.maritalStatus;
        // noticeState is copied unchanged into needToNotify.
        int noticeState = AppointmentDialog.noticeState;

        // Today's date in the GMT+8 zone supplies the year for ages and the fallback booking time.
        Time t = new Time("GMT+8");
        t.setToNow();
        int ti_year = t.year;
        int ti_month = t.month;
        int ti_day = t.monthDay;
        // Time.month is 0-based, so in the third month 2 becomes 3.
        ti_month = ti_month + 1;

        // Empty required fields, or date views still showing their placeholder prompts, fail as
        // incomplete data.
        if (orgName.getText().toString().equals("")
                || institutionView.getText().toString().equals("")
                || roomCountInput.getText().toString().equals("")
                || personCountInput.getText().toString().equals("")
                || phoneInput.getText().toString().equals("")
                || checkInView.getText().toString()
                        .equals("请选择入住时间")
                || checkOutView
                        .getText().toString().equals("请选择离店时间"))
        {
            Toast.makeText(hostActivity, "数据不完整", Toast.LENGTH_SHORT)
                    .show();
        }
        else if (!(HealthNursingDetailActivity.isNumeric(roomCountInput.getText().toString())))
        {
            Toast.makeText(hostActivity, "房间数量只能输入数字",
                    Toast.LENGTH_SHORT).show();
        }
        else if (!(HealthNursingDetailActivity.isNumeric(personCountInput.getText().toString())))
        {
            Toast.makeText(hostActivity, "入住人数只能输入数字",
                    Toast.LENGTH_SHORT).show();
        }
        else if (Integer.parseInt(roomCountInput.getText().toString()) <= 0)
        {
            Toast.makeText(hostActivity, "房间数量不能为0", Toast.LENGTH_SHORT)
                    .show();
        }
        else if (Integer.parseInt(personCountInput.getText().toString()) <= 0)
        {
            Toast.makeText(hostActivity, "入住人数不能为0", Toast.LENGTH_SHORT)
                    .show();
        }
        else if (institutionView.getText().toString().equals("请选择机构"))
        {
            Toast.makeText(hostActivity, "请选择机构", Toast.LENGTH_SHORT).show();
        }
        else if (Integer.parseInt(roomCountInput.getText().toString()) >= 500)
        {
            Toast.makeText(hostActivity, "请输入500以内的房间数量",
                    Toast.LENGTH_SHORT).show();
        }
        else if (Integer.parseInt(personCountInput.getText().toString()) >= 500)
        {
            Toast.makeText(hostActivity, "请输入500以内的入住人数",
                    Toast.LENGTH_SHORT).show();
        }
        else if (maritalStatus == 0)
        {
            Toast.makeText(hostActivity, "请选择婚否", Toast.LENGTH_SHORT).show();
        }
        else if (buildingTypeView.getText().toString().equals(""))
        {
            Toast.makeText(hostActivity, "请选择楼型", Toast.LENGTH_SHORT).show();
        }
        else if (roomTypeView.getText().toString().equals(""))
        {
            Toast.makeText(hostActivity, "请选择房型", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // Created before the phone check, which can still stop the booking.
            Examinee info = new Examinee();
            String str = patientInfoView.getText().toString();
            // The phone check runs only once every field check above has passed.
            if (!PhoneValidator.isMobileNumber(phoneInput.getText().toString()))
            {
                Toast.makeText(hostActivity, "请输入正确的手机号", Toast.LENGTH_SHORT)
                        .show();
            }
            else
            {
                // The earliest allowed date is today plus 5 days, in the device's default time
                // zone; e.g. on the 28th of a 30-day month it rolls over to the 3rd of the next
                // month.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 5);
                Date date = calendar.getTime();
                // Date.getYear counts from 1900 and getMonth from 0, hence the offsets; the result
                // is not zero-padded, so month 3 is written as "3".
                int year = date.getYear() + 1900;
                int month = date.getMonth() + 1;
                int day = date.getDate();
                String calendarday = year + "-" + month + "-" + day;
                // Both texts are used exactly as shown in their views; their format must match
                // calendarday for compareDate.
                String arrivedate = checkInView.getText().toString();
                String leavedate = checkOutView.getText().toString();

                // compareDate gives 1 when the second date is earlier, 2 when it is later
                int rsult1 = hostActivity.compareDate(calendarday, arrivedate);
                // A check-in before the 5-day mark is refused; the same day or later continues,
                // and the prints only go to standard output.
                if (rsult1 == 1)
                {
                    Toast.makeText(hostActivity, "入住时间请选择5天后的时间",
                            Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (rsult1 == 2)
                    {
                        System.out.print("用户选择时间大于5天后时间");
                    }
                    else
                    {
                        System.out.print("时间相同");
                    }
                    // Check-out is held to the same 5-day mark before it is compared with
                    // check-in.
                    int result = hostActivity.compareDate(calendarday,
                            leavedate);
                    if (result == 1)
                    {
                        Toast.makeText(hostActivity, "离店时间不能小于或等于入住时间",
                                Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        if (result == 2)
                        {
                            System.out.print("用户选择时间大于5天后时间");
                        }
                        else
                        {
                            System.out.print("时间相同");
                        }
                        // Only a check-out strictly after check-in reaches the booking; the same
                        // day falls to the final else and is refused.
                        result = hostActivity.compareDate(arrivedate, leavedate);
                        if (result == 1)
                        {
                            Toast.makeText(hostActivity, "离店时间不能小于或等于入住时间",
                                    Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            if (result == 2)
                            {
                                System.out.print("");

                                // Index 0 is taken as the year, 1 as the month and 2 as the day
                                // when these are rebuilt as month/day/year below.
                                String arriveDate[] = arrivedate.split("-");
                                String leaveDate[] = leavedate.split("-");
                                // patient info is '@'-separated; a single part means the card holder is used
                                String[] split = str.split("@");
                                int int_age = 0;
                                // With several parts, identity and birthday come from the patient
                                // text, which must then have at least four parts and a numeric
                                // fourth.
                                if (split.length > 1)
                                {
                                    // Type 1 reads the birth year as the third '/'-separated piece
                                    // of part 1; e.g. a year 65 below ti_year gives age 65, and
                                    // Math.abs keeps a later year positive.
                                    if (Integer.parseInt(split[3]) == 1)
                                    {
                                        // Only a non-empty part 1 sets the age; an empty one
                                        // leaves it unset and the booking continues.
                                        if ((!split[1].equals(""))
                                                && split[1] != null)
                                        {
                                            String[] str1 = split[1].split("/");
                                            int_age = ti_year
                                                    - Integer
                                                            .parseInt(str1[2]);

                                            info.age = Math.abs(int_age);
                                        }
                                    }
                                    else if (Integer.parseInt(split[3]) == 2)
                                    {
                                        if ((!split[1].equals(""))
                                                && split[1] != null)
                                        {
                                            int age = 0;
                                            String birthday = split[1];
                                            if (birthday.indexOf("-") != -1)
                                            {
                                                String[] dates = birthday
                                                        .split("-");
                                                age = ti_year
                                                        - Integer
                                                                .parseInt(dates[0]);
                                            }
                                            else if (birthday.indexOf("/") != -1)
                                            {
                                                String[] dates = birthday
                                                        .split("/");
                                                age = ti_year
                                                        - Integer
                                                                .parseInt(dates[2]);
                                            }
                                            info.age = Math.abs(age);
                                        }
                                        else
                                        {
                                            Toast.makeText(hostActivity,
                                                    "获取年龄信息失败,不能预约",
                                                    Toast.LENGTH_SHORT)
                                                    .show();
                                            return;
                                        }
                                    }

                                    // Reached for any type value, including values other than 1 or
                                    // 2, which leave info.age unset.
                                    info.memberId = Integer
                                            .parseInt(split[0]);
                                    info.idNo = split[2];
                                }
                                else
                                {
                                    // The single-part case takes everything from mCardInfo; idType
                                    // 2 accepts both birthday formats and parks the age in the
                                    // host's selectedIndex before copying it.
                                    if (hostActivity.mCardInfo.idType == 2)
                                    {
                                        int age = 0;
                                        String birthday = hostActivity.mCardInfo.birthday;
                                        if (hostActivity.mCardInfo.birthday != null
                                                && (!hostActivity.mCardInfo.birthday
                                                        .equals("")))
                                        {
                                            String strDate = hostActivity.mCardInfo.birthday;
                                            if (strDate.indexOf("-") != -1)
                                            {
                                                String[] str1 = strDate
                                                        .split("-");
                                                String age1 = str1[0];
                                                age = ti_year
                                                        - Integer
                                                                .parseInt(age1);
                                                hostActivity.selectedIndex = age;
                                            }
                                            else if (strDate.indexOf("/") != -1)
                                            {
                                                String[] str1 = strDate
                                                        .split("/");
                                                String age1 = str1[2];
                                                age = ti_year
                                                        - Integer
                                                                .parseInt(age1);
                                                hostActivity.selectedIndex = age;
                                            }
                                            info.age = Math
                                                    .abs(hostActivity.selectedIndex);
                                        }
                                        else
                                        {
                                            // Without a birthday no age can be derived, so the
                                            // booking is abandoned here.
                                            Toast.makeText(hostActivity,
                                                    "获取年龄信息失败,不能预约",
                                                    Toast.LENGTH_SHORT)
                                                    .show();
                                            return;
                                        }
                                    }
                                    else
                                    {
                                        // Other id types expect a '-' birthday with the year
                                        // first.
                                        if (hostActivity.mCardInfo.birthday != null
                                                && (!hostActivity.mCardInfo.birthday
                                                        .equals("")))
                                        {
                                            String age = hostActivity.mCardInfo.birthday;
                                            String[] split1 = age.split("-");
                                            String age1 = split1[0];
                                            hostActivity.selectedIndex = ti_year
                                                    - Integer
                                                            .parseInt(age1);
                                            // Math.abs keeps the age positive if the stored year
                                            // is later than ti_year.
                                            info.age = Math
                                                    .abs(hostActivity.selectedIndex);
                                        }
                                        else
                                        {
                                            Toast.makeText(hostActivity,
                                                    "获取年龄信息失败,不能预约",
                                                    Toast.LENGTH_SHORT)
                                                    .show();
                                            return;
                                        }
                                    }

                                    // Appending "" turns idNo into its string form.
                                    info.memberId = hostActivity.mCardInfo.sessionId;
                                    info.idNo = hostActivity.mCardInfo.idNo
                                            + "";
                                }
                                // Today's date as month/day/year; it is replaced further down by
                                // the check-in date, which is the value sent.
                                info.time = ti_month + "/" + ti_day + "/" + ti_year;

                                info.name = orgName
                                        .getText().toString();
                                info.maritalStatus = maritalStatus;
                                // examUnit is the institution text as shown, already checked not
                                // to be its placeholder.
                                info.examUnit = institutionView.getText()
                                        .toString();
                                info.houseType = buildingTypeView.getText()
                                        .toString();
                                info.roomType = roomTypeView.getText()
                                        .toString();
                                // The counts were checked above to lie in 1..499, so these values
                                // stay in that range.
                                info.roomNum = Integer.parseInt(roomCountInput
                                        .getText().toString());

                                info.personNum = Integer.parseInt(personCountInput
                                        .getText().toString());

                                // Rebuilds year-month-day as month/day/year, e.g. parts Y, M, D
                                // become M/D/Y.
                                info.checkinTime = arriveDate[1] + "/" + arriveDate[2]
                                        + "/" + arriveDate[0];

                                info.checkoutTime = leaveDate[1] + "/" + leaveDate[2]
                                        + "/" + leaveDate[0];

                                info.contact = phoneInput.getText()
                                        .toString();
                                info.needToNotify = noticeState;
                                // detailObj's teamId is sent as a string.
                                info.teamId = hostActivity.detailObj.teamId + "";
                                info.time = arriveDate[1] + "/" + arriveDate[2]
                                        + "/" + arriveDate[0];
                                // The remark placeholder prompt counts as no remark and is sent as
                                // an empty string.
                                if (remarkInput
                                        .getText().toString()
                                        .equals("如有要求在此说明"))
                                {
                                    info.remark = "";
                                }
                                else
                                {
                                    info.remark = remarkInput
                                            .getText().toString();
                                }
                                // The organization text is expected as "rsId@address". Without an '@',
                                // rsId gets the whole text, examAddr stays unset, and
                                // the booking still goes ahead.
                                try
                                {
                                    String[] split2 = contactInfoView.getText()
                                            .toString().split("@");
                                    info.rsId = split2[0];
                                    info.examAddr = split2[1];
                                }
                                catch (Exception exception)
                                {
                                    exception.printStackTrace();
                                }
                                // A fixed group id sent with every booking.
                                info.groupId = "10000011";

                                BookingOperator operate = new BookingOperator();
                                operate.bookingInfo = info;

                                // The booking is queued through the host before the dialog closes,
                                // so a dismissed dialog means the operator was handed off.
                                hostActivity.adduseroperate(operate);

                                dialog.dismiss();
                            }
                            else
                            {
                                // Any compareDate result other than 1 or 2, such as equal dates,
                                // lands here.
                                Toast.makeText(hostActivity, "离店时间应大于入住时间",
                                        Toast.LENGTH_SHORT).show();
                                System.out.print("时间相同");
                            }
                        }
                    }
                }
            }
        }

    }
}
