/*
 * Lets a user edit an existing health-exam appointment. setAppointMentExamationData copies a
 * loaded record into the form views that initViews looks up, so initViews must have run first;
 * initViews also binds one shared click listener to the title, the selector rows, the notice icon,
 * the check-in text and the submit text. submitAppointment checks the form, builds an Examinee
 * from it and queues a ModifyAppointmentOperate through adduseroperate. The static maritalStatus
 * and messageTag carry values set on loading into that submit.
 */
package com.ralrinia.life.activity.mine;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.util.PhoneValidator;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard12;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类说明：修改体检预约界面
 */
public class UpdateAppoinmentExamActivity extends TitledActivity {
	/**
	 * setAppointMentExamationData stores the card here; its showdata holds the record that fills
	 * the form.
	 */
	@ActivityData("DKEY_UpdateExamtion")
	public ActivityCard12 appointMentExamationData; // 体检预约信息
	
	private TextView nameText; 				  // 姓名
	TextView maritalStatusText;			      // 婚姻状况
	private TextView appointmentTimeText; 	  // 预约时间
	TextView checkInTimeText; 				  // 入住时间
	private TextView appointmentTcText; 	  // 预约套餐
	private TextView submitText; 			  // 提交预约
	private TextView hiddenText; 			  // 隐藏输入框
	private EditText phoneEdit; 			  // 手机
	private EditText remarkEdit; 			  // 备注
	ImageView noticeImage;                    // 消息通知
	private ImageView timeSelectImage;        // 显示时间选择
	private ImageView selectSuitImage;        // 显示套餐选择
	private ImageView selectNameImage;        // 显示姓名选择
	int pickedYear;                           // 选择的年
	int pickedMonth;                          // 选择的月
	int pickedDay;                            // 选择的日
	
	/**
	 * Loading copies needToNotify here when it is 0 or 1, and submit sends it back; as a static it
	 * keeps its value across instances of this screen.
	 */
	public static int messageTag = 1;         // 消息状态标记 0：关闭   1：开启
	public static Boolean  messgeNotice = true;// 消息状态通知
	/**
	 * Submit sends this value. Loading a record sets it, and the marital dialog listeners change it.
	 */
	public static int maritalStatus = 0;    // 记录婚姻状态 0:无效状态  1：未婚  2：已婚
	/**
	 * Taken from the loaded record's name and sent as the operation's appointment id.
	 */
	String appointmentId;
	/**
	 * Record from the loaded card; submit builds a fresh Examinee rather than editing this one.
	 */
	private com.project.hkw.model.Examinee appointmentDetail;   // 修改体检预约接口相关数据
    private java.util.ArrayList memberList;                   // 体检人员列表

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_appointment_examination);
	}

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Created with the instance, so it already exists whenever initViews binds it.
	 */
	View.OnClickListener clickListener = new AppointmentExamClickListener(this);

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.make_nursing_root));
		TextView tv = (TextView) findViewById(R.id.comm_titleidnur);
		tv.setText("体检预约");
		nameText = (TextView) findViewById(R.id.nursing_name);
		nameText.setTextColor(getResources().getColor(R.color.text_gray));
		RelativeLayout maritalstatusRL = (RelativeLayout) findViewById(R.id.nursing_marital_status);
		RelativeLayout organizationRL = (RelativeLayout) findViewById(R.id.nursing_organization);
		RelativeLayout memberRL = (RelativeLayout) findViewById(R.id.nuring_memberlist);
		maritalStatusText = (TextView) findViewById(R.id.nursing_maritalstatus_state);
		appointmentTimeText = (TextView) findViewById(R.id.nursing_makeappointment);
		appointmentTimeText.setTextColor(getResources().getColor(R.color.text_gray));
		noticeImage = (ImageView) findViewById(R.id.nursing_message_notice);
		submitText = (TextView) findViewById(R.id.nursing_submit_subscribe);
		hiddenText = (TextView) findViewById(R.id.gone_text);
		checkInTimeText = (TextView) findViewById(R.id.nursing_checkintime);
		appointmentTcText = (TextView) findViewById(R.id.nursing_makeappointment_tc);
		phoneEdit = (EditText) findViewById(R.id.nursing_phonenumber);
		remarkEdit = (EditText) findViewById(R.id.nursing_obtain_context);
		timeSelectImage = (ImageView) findViewById(R.id.show_select_time);
		selectSuitImage = (ImageView) findViewById(R.id.selectuit_iamge);
		selectNameImage = (ImageView) findViewById(R.id.select_nameiamge);
		// Only the time arrow stays visible; the package and name arrows are hidden.
		selectSuitImage.setVisibility(View.GONE);
		timeSelectImage.setVisibility(View.VISIBLE);
		selectNameImage.setVisibility(View.GONE);
		tv.setOnClickListener(clickListener);
		maritalstatusRL.setOnClickListener(clickListener);
		organizationRL.setOnClickListener(clickListener);
		memberRL.setOnClickListener(clickListener);
		noticeImage.setOnClickListener(clickListener);
		checkInTimeText.setOnClickListener(clickListener);
		appointmentTcText.setOnClickListener(clickListener);
		submitText.setOnClickListener(clickListener);
	}
	/**
	 * 选择婚姻状态dialog
	 * @param dialog
	 * @param contentView
	 */
	public void bindMaritalDialog(Dialog dialog, View contentView) {
		// Each row's listener is built with this activity and the dialog it was opened in.
		RelativeLayout yihunRelativeLayout=(RelativeLayout) contentView.findViewById(R.id.comm_martalyihun);
		yihunRelativeLayout.setOnClickListener(new MaritalStatusMarriedListener(this, dialog));
		RelativeLayout weihunRelativeLayout=(RelativeLayout)contentView.findViewById(R.id.comm_martalweihun);
		weihunRelativeLayout.setOnClickListener(new MaritalStatusSingleListener(this, dialog));	
	}

	/**
	 * Date picker callback built with this activity; like clickListener it exists before any view
	 * is bound.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new AppointmentExamDateListener(this);

	@Override
	public void initData() {
	}

	@Override
	public void initEvents() {
	}

	@SuppressLint("NewApi")
	public void setAppointMentExamationData(ActivityCard12 appointMentExamationData) {
		this.appointMentExamationData = appointMentExamationData;
		
		// Without showdata only the card is stored and the form keeps its current text.
		if(appointMentExamationData.showdata != null){
			
			 // showdata must be a LoginSyncTask here; any other type throws ClassCastException.
			 com.ralrinia.life.model.show.LoginSyncTask   item = ( com.ralrinia.life.model.show.LoginSyncTask  ) appointMentExamationData.showdata;
			
		
		appointmentId = item.name;
		appointmentDetail = item.detail;
		memberList = item.items;
		
		// A null detail leaves the form untouched, though the id and member list are still taken.
		if (appointmentDetail != null) {
			nameText.setText(appointmentDetail.name);
			// A value outside 0 to 2 changes neither the static maritalStatus nor the label, so an
			// earlier value stays.
			if (appointmentDetail.maritalStatus == 0) {
				maritalStatus = 0;
				maritalStatusText.setText("无效");
			} else if (appointmentDetail.maritalStatus == 1) {
				maritalStatus = 1;
				maritalStatusText.setText("未婚");
			} else if (appointmentDetail.maritalStatus == 2) {
				maritalStatus = 2;
				maritalStatusText.setText("已婚");
			}
			checkInTimeText.setText(appointmentDetail.time);
			appointmentTimeText.setText(appointmentDetail.examUnit);
			appointmentTcText.setText(appointmentDetail.examName);
			phoneEdit.setText(appointmentDetail.contact);
			// Only 0 or 1 updates the icon and messageTag; other values keep both as they were.
			if (appointmentDetail.needToNotify == 0) {
				// setBackground needs API level 16, which the NewApi suppression on this method
				// covers.
				noticeImage.setBackground(getResources().getDrawable(
						R.drawable.order_no_b));
				messageTag = 0;
			} else if(appointmentDetail.needToNotify == 1) {
				messageTag = 1;
				noticeImage.setBackground(getResources().getDrawable(
						R.drawable.order_yes_a));
			}
			remarkEdit.setText(appointmentDetail.remark);
		}
		
	
		}
	}
	
	 
	/**
	 * Parses both strings as yyyy-MM-dd and returns 1 if d1 is the later day, 2 if earlier, 3 if
	 * equal and 0 if either fails to parse; unpadded parts such as a month of 3 parse too, as the
	 * strings built in submit need.
	 */
	public int compareDates(String d1, String d2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(d1);
            dt2 = df.parse(d2);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        if (dt1.getTime() > dt2.getTime()) {
            System.out.println("dt大于dt2前");
            return 1;
        } else if (dt1.getTime() < dt2.getTime()) {
            System.out.println("dt1小于dt2");
            return 2;
        } else {
            return 3;
        }
	}
	
	/***
     * 提交体检预约
     */
    public void submitAppointment() {
		// Phone, check-in date, exam unit and package must be non-empty; name and remark are not
		// checked here.
		if (phoneEdit.getText().toString().equals("")
				|| checkInTimeText.getText().toString().equals("")
				|| appointmentTimeText.getText().toString().equals("")
				|| appointmentTcText.getText().toString().equals("")) {
			Toast.makeText(UpdateAppoinmentExamActivity.this, "数据不完整",
					Toast.LENGTH_SHORT).show();
		} else {
            // 判断手机号是否正确
            boolean flagPhone = PhoneValidator.isMobileNumber(phoneEdit.getText().toString());
            if(!flagPhone) {
                Toast.makeText(UpdateAppoinmentExamActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                // 备注不能包含特殊字符
                String remarkStr = remarkEdit.getText().toString();
                // A bracketed character set, plus the words "java", "html" and "scrip". A remark
                // with any listed symbol or word is rejected.
                String regEx="[`~!$%^&+=|{}''\\[\\]/?~！￥%……&（）——+|{}【】‘”“’？]|java|html|scrip";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(remarkStr);
                // find matches anywhere in the text, so one listed character rejects the whole
                // remark; the word checks are case-sensitive, so only lower-case spellings are
                // caught.
                Boolean bb = m.find();
                if (bb) {
                    Toast.makeText(UpdateAppoinmentExamActivity.this, "备注中不能包含特殊字符", Toast.LENGTH_SHORT).show();
                } else {

                    com.project.hkw.model.Examinee  examinee = new com.project.hkw.model.Examinee();
                        Time t=new Time("GMT+8");
                        t.setToNow(); // 取得系统时间。
                        int year = t.year;
                        int month = t.month;
                        int date = t.monthDay;

                        int linyue = month + 1;

                        // Must be yyyy-M-d style text for compareDates; empty text was already
                        // refused above.
                        String checkInTime = checkInTimeText.getText().toString();

                        // Builds the day five days from now as year-month-day; getYear counts from
                        // 1900 and getMonth from 0, hence the added 1900 and 1, and no part is
                        // zero-padded.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, 5);
                        Date today = c.getTime();
                        String result = (today.getYear() + 1900) + "-" + (today.getMonth() + 1) + "-" + today.getDate();

                        // Both strings parse to midnight, so only the calendar day counts: a
                        // check-in earlier than the five-day mark gives 1 and is refused.
                        int flag = compareDates(result, checkInTime);
                    if (flag == 1) {
                        Toast.makeText(UpdateAppoinmentExamActivity.this, "请选择5天后的时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // Results 2, 3 and the parse-failure 0 all go on to build the request.
                        if (flag == 2) {
                            System.out.print("用户选择时间大于5天后时间");
                        } else {
                            System.out.print("时间相同");
                        }
                        // time carries the check-in date text unchanged.
                        examinee.time = checkInTime;
                        examinee.name = nameText.getText().toString();
                        examinee.gender = -1; // 性别不在此修改，-1 时 BookUpdateRequest 不发送
                        examinee.maritalStatus = maritalStatus;
                        examinee.examUnit = appointmentTimeText.getText().toString();
                        examinee.examName = appointmentTcText.getText().toString();
                        examinee.contact = phoneEdit.getText().toString();
                        examinee.needToNotify = (messageTag);
                        examinee.remark = remarkEdit.getText().toString();
                        // The operation carries the new detail and the id taken from the loaded
                        // record's name.
                        com.ralrinia.life.operator.operate.ModifyAppointmentOperate  ModifyAppointmentOperate  = new com.ralrinia.life.operator.operate.ModifyAppointmentOperate ();
                        ModifyAppointmentOperate.appointmentDetail =examinee;
                        ModifyAppointmentOperate.appointmentId=appointmentId;

                        // 将操作加到  操作管理器队列中 ，并  执行该动作
                        adduseroperate(ModifyAppointmentOperate);
                    }
                }
            }
		}
	}

	@Override
	public void ShowAcitivityUI(ActivityDataList item) {
		
	}
	
	
	
	
	
	
	
}
