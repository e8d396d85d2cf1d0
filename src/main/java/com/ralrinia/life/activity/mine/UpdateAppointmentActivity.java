/*
 * Lets a user edit an existing nursing or room appointment. setAppointMentDetailData splits the
 * loaded record's name into owner and appointment ids and fills the views that initViews looked
 * up, so initViews must run first; initViews binds one shared click listener to the title,
 * selector rows, notice icon, date texts and submit text. showTypeDialog lists floor or room types
 * for picking, and submitAppointment walks a chain of checks, stopping at the first failure with a
 * toast, before queueing a ModifyAppointmentOperate through adduseroperate. The static
 * maritalStatus and messageTag carry loaded values into that submit.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.util.PhoneValidator;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.HomeTypeDialog;
import com.ralrinia.life.activity.home.HealthNursingDetailActivity;
import com.ralrinia.life.activitycard.ActivityCard11;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类说明：修改预约界面
 */
public class UpdateAppointmentActivity extends TitledActivity {
    private ImageView  exitImage;
	private TextView nameText; 				  // 姓名
	TextView maritalStatusText; 			  // 婚姻状况
	private TextView appointmentText; 	      // 预约时间
	private TextView submitText; 			  // 提交预约
	private TextView hiddenText; 			  // 隐藏输入框
	ImageView noticeImage;                    // 消息
	private EditText roomNumberEdit; 		  // 房间数量
	private EditText checkinPersonEdit;       // 入住人数
	private EditText phoneEdit; 			  // 手机
	private EditText remarkEdit; 			  // 备注
	private ImageView selectImage;            // 选择
	TextView checkInTimeText;                 // 入住时间
	TextView checkOutTimeText;                // 离店时间
	TextView floorTypeText;                   // 楼型
	TextView roomTypeText;                    // 房型
	int  draftYear;                           // 记录选择的年
	int  draftMonth;                          // 记录选择的月
	int  draftDay;                            // 记录选择的日
	/**
	 * Loading sets it from needToNotify when that is 0 or 1, and submit sends it as needToNotify.
	 */
	public static int messageTag = 1;         // 消息状态标记 0：关闭   1：开启
	public static Boolean  messgeNotice = true;// 消息状态通知
	/**
	 * Starts at 1 here; loading overwrites it only for stored values 0, 1 or 2, and as a static it
	 * keeps its value across instances.
	 */
	public static int maritalStatus = 1;    // 记录婚姻状态 0:无效状态  1：未婚  2：已婚
	/**
	 * Part 2 of the record's name; submit sends it as the examinee's teamId.
	 */
	String appointmentId;
    /**
     * Loaded record; submit copies its rsId into the new Examinee.
     */
    private  com.project.hkw.model.Examinee appointmentDetail;   // 修改护理预约接口相关数据
    /**
     * Part 0 of the record's name; submit sends it as the operation's appointment id.
     */
    String ownerId;
    ArrayList floorTypeList;                  // 楼型列表
    /**
     * Taken from the record's updateItems on load.
     */
    java.util.ArrayList  memberList;
	/**
	 * setAppointMentDetailData stores the card here; its showdata holds the record that fills the
	 * form.
	 */
	@ActivityData("DKEY_UpdateAppoinment")
	public ActivityCard11  appointMentDetailData;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_appointment_nursings);
	}

	@Override
	public void onClick(View v) {
		
	}
	/**
	 * Created with the instance, so it already exists whenever initViews binds it to every
	 * clickable view.
	 */
	View.OnClickListener clickListener = new AppointmentClickListener(this);

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.make_appoiment_message_root));
		TextView tv = (TextView) findViewById(R.id.comm_titleidnur);
		nameText = (TextView) findViewById(R.id.nursing_name);
		nameText.setTextColor(getResources().getColor(R.color.text_gray));
		RelativeLayout maritalstatusRL = (RelativeLayout) findViewById(R.id.nursing_marital_status);
		RelativeLayout organizationRL = (RelativeLayout) findViewById(R.id.nursing_organization);
		RelativeLayout floorTypeRl = (RelativeLayout) findViewById(R.id.nursing_floor_type);
		RelativeLayout roomTypeRl = (RelativeLayout) findViewById(R.id.nursing_home_type);
		RelativeLayout memberRL = (RelativeLayout) findViewById(R.id.nuring_memberlist);
		maritalStatusText = (TextView) findViewById(R.id.nursing_maritalstatus_state);
		appointmentText = (TextView) findViewById(R.id.nursing_makeappointment);
		appointmentText.setTextColor(getResources().getColor(R.color.text_gray));
		roomTypeText = (TextView) findViewById(R.id.nursing_roomtype);
		floorTypeText = (TextView) findViewById(R.id.nursing_floortext_type);
		roomNumberEdit = (EditText) findViewById(R.id.nursing_obtain_roomnumber);
		checkinPersonEdit = (EditText) findViewById(R.id.nursing_checkin_person);
		phoneEdit = (EditText) findViewById(R.id.nursing_phonenumber);
		noticeImage = (ImageView) findViewById(R.id.nursing_message_notice);
		submitText = (TextView) findViewById(R.id.nursing_submit_subscribe);
		hiddenText = (TextView) findViewById(R.id.gone_text);
		checkInTimeText = (TextView) findViewById(R.id.nursing_checkintime);
		checkOutTimeText = (TextView) findViewById(R.id.nursing_checkouttime);
		remarkEdit = (EditText) findViewById(R.id.nursing_obtain_context);
		selectImage = (ImageView) findViewById(R.id.show_select_image);
		exitImage =  (ImageView) findViewById(R.id.show_select_exuit);
		// Both arrow images are hidden on this screen.
		selectImage.setVisibility(View.GONE);
		exitImage.setVisibility(View.GONE);
		// The title view gets the shared listener but, unlike the exam screen, no text from here.
		tv.setOnClickListener(clickListener);
		maritalstatusRL.setOnClickListener(clickListener);
		organizationRL.setOnClickListener(clickListener);
		floorTypeRl.setOnClickListener(clickListener);
		roomTypeRl.setOnClickListener(clickListener);
		memberRL.setOnClickListener(clickListener);
        submitText.setOnClickListener(clickListener);
		noticeImage.setOnClickListener(clickListener);
		checkInTimeText.setOnClickListener(clickListener);
		checkOutTimeText.setOnClickListener(clickListener);
	}
	
	/**
	 * 选择婚姻状态dialog
	 * @param dialog
	 * @param contentView
	 */
	public void bindMaritalDialog(Dialog dialog, View contentView) {
		// Each row's listener is built with this activity and the dialog it was opened in.
		RelativeLayout yihunRelativeLayout=(RelativeLayout) contentView.findViewById(R.id.comm_martalyihun);
		yihunRelativeLayout.setOnClickListener(new AppointmentMarriedListener(this, dialog));
		RelativeLayout weihunRelativeLayout=(RelativeLayout)contentView.findViewById(R.id.comm_martalweihun);
		weihunRelativeLayout.setOnClickListener(new AppointmentUnmarriedListener(this, dialog));	
	}

	/**
	 * Separate callbacks for the check-in and check-out pickers, created with the instance like
	 * clickListener.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener = new AppointmentCheckInDateListener(this);
	DatePickerDialog.OnDateSetListener dateSetListener2 = new AppointmentCheckOutDateListener(this);

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {

	}

	@SuppressLint("NewApi")
	public void setAppointMentDetailData(ActivityCard11 appointMentDetailData) {
		this.appointMentDetailData = appointMentDetailData;
		
		// Without showdata only the card is stored and the form keeps its current text.
		if(appointMentDetailData.showdata != null){
		 // showdata must be an AccountSyncTask here; any other type throws ClassCastException.
		 com.ralrinia.life.model.show.AccountSyncTask   item = ( com.ralrinia.life.model.show.AccountSyncTask ) appointMentDetailData.showdata;	
		
		// name (the data mark) must split on "@" into at least three parts. Part 0 is the owner id, part 2
		// the appointment id and part 1 is unused; fewer parts throw
		// ArrayIndexOutOfBoundsException.
		String[] result = item.name.split("@");
		appointmentId = result[2];
		ownerId = result[0];
		// No null check follows: detail must be non-null, or the first field read below throws
		// NullPointerException.
		appointmentDetail = item.detail;
        memberList = item.updateItems;

		nameText.setText(appointmentDetail.name);
		// A value outside 0 to 2 leaves both the static and the label as they were.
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
		appointmentText.setText(appointmentDetail.examUnit);
		floorTypeText.setText(appointmentDetail.houseType);
		roomTypeText.setText(appointmentDetail.roomType);
		// Counts are numbers in the record, turned to text by concatenating an empty string, e.g.
		// 2 becomes "2".
		roomNumberEdit.setText(appointmentDetail.roomNum+"");
		checkinPersonEdit.setText(appointmentDetail.personNum+"");
		checkInTimeText.setText(appointmentDetail.checkinTime);
		checkOutTimeText.setText(appointmentDetail.checkoutTime);
		phoneEdit.setText(appointmentDetail.contact);
		// Only 0 or 1 updates the icon and messageTag; setBackground needs API level 16, covered
		// by the NewApi suppression.
		if (appointmentDetail.needToNotify == 0) {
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


	   /**
     * 楼型、房型选择dialog
     * @param item
     */
    public void  showTypeDialog(ArrayList item, int flag)  {
   	 // flag =  0 标记楼型   flag=1  标记 房型
        final HomeTypeDialog dialog = new HomeTypeDialog(this, R.style.Transparent_title);
               // The same list object goes to the dialog and to the item listener below, together
               // with flag and the dialog.
               dialog.setData(item);
       View contentView = dialog.getContentView();
        TextView hometypeTitle = (TextView) contentView.findViewById(R.id.comm_hometypetitleid);
       // flag 0 titles the dialog for floor types; any other value, not only 1, gives the
       // room-type title.
       if(flag == 0) {
    	   hometypeTitle.setText("楼型选择");
       }else {
    	   hometypeTitle.setText("房型选择");
       }
        ListView homeListView = (ListView) contentView.findViewById(R.id.selecthometye_listview);
        homeListView.setOnItemClickListener(new OptionItemClickListener(this, flag, item, dialog));
       dialog.show();
    }
	

	/**
	 * 提交预约
	 */
	public void submitAppointment() {
		// Seven fields must be non-empty; floor and room types are checked later with their own
		// messages, and the remark may be empty.
		if (nameText.getText().toString().equals("")
				|| appointmentText.getText().toString().equals("")
				|| roomNumberEdit.getText().toString().equals("")
				|| checkinPersonEdit.getText().toString().equals("")
				|| phoneEdit.getText().toString().equals("")
				|| checkInTimeText.getText().toString().equals("")
				|| checkOutTimeText.getText().toString().equals("") ) {
			Toast.makeText(UpdateAppointmentActivity.this, "数据不完整",
					Toast.LENGTH_SHORT).show();
		} else {
            // 房间数量数字判断下
            boolean isnumeric =  HealthNursingDetailActivity.isNumeric(roomNumberEdit.getText().toString());
            if (!isnumeric){
                Toast.makeText(UpdateAppointmentActivity.this, "房间数量只能输入数字",
                        Toast.LENGTH_SHORT).show();
            } else {
                // 备注不能包含特殊字符
                String remarkStr = remarkEdit.getText().toString();
                // A bracketed character set, plus the words "java", "html" and "scrip". This set
                // also rejects '.', '<', '>', '*', parentheses and several
                // Chinese punctuation marks that the exam screen allows.
                String regEx="[`~$%^&*()+=|{}''\\[\\].<>/?~！￥%……&（）——+|{}【】‘；”“’。，、？]|java|html|scrip";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(remarkStr);
                // find matches anywhere, so one listed character rejects the remark; the word
                // checks are case-sensitive.
                Boolean bb = m.find();
                if (bb){
                    Toast.makeText(UpdateAppointmentActivity.this, "备注中不能包含特殊字符", Toast.LENGTH_SHORT).show();
                } else {
                    // 入住人数只能输入数字
                    boolean isnumericper =  HealthNursingDetailActivity.isNumeric(checkinPersonEdit.getText().toString());
                    if (!isnumericper){
                        Toast.makeText(UpdateAppointmentActivity.this, "入住人数只能输入数字",
                                Toast.LENGTH_SHORT).show();
                    } else {
						// Floor and room types are checked in that order, so an empty floor type
						// is reported first.
						if (floorTypeText.getText().toString().equals("")) {
							Toast.makeText(UpdateAppointmentActivity.this, "请选择楼型",
									Toast.LENGTH_SHORT).show();
						} else if (roomTypeText.getText().toString().equals("")) {
							Toast.makeText(UpdateAppointmentActivity.this, "请选择房型",
									Toast.LENGTH_SHORT).show();
						} else {

							// Zero or negative counts are caught here.
							if (Integer.parseInt(roomNumberEdit.getText().toString()) <= 0) {
								Toast.makeText(UpdateAppointmentActivity.this, "房间数量不能为0",
										Toast.LENGTH_SHORT).show();
							} else {

								// Same rule for the person count, checked only after the room
								// count passes.
								if (Integer.parseInt(checkinPersonEdit.getText().toString()) <= 0) {
									Toast.makeText(UpdateAppointmentActivity.this, "入住人数不能为0",
											Toast.LENGTH_SHORT).show();
								} else {
									// 判断手机号是否正确
									boolean flagPhone = PhoneValidator.isMobileNumber(phoneEdit.getText().toString());
									if (!flagPhone) {
										Toast.makeText(UpdateAppointmentActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
									} else {

										// Builds the day five days from now as year-month-day,
										// adding 1900 to getYear and 1 to getMonth, without
										// zero-padding.
										Calendar c = Calendar.getInstance();
										c.add(Calendar.DATE, 5);
										Date today = c.getTime();
										String result = (today.getYear() + 1900) + "-" + (today.getMonth() + 1) + "-" + today.getDate();
										String checkInTime = checkInTimeText.getText().toString();
										String checkOutTime = checkOutTimeText.getText().toString();
										// Result 1 means check-in falls before the five-day mark;
										// 2, 3 and the parse-failure 0 all continue.
										int flag = compareDates(result, checkInTime);
										if (flag == 1) {
											Toast.makeText(UpdateAppointmentActivity.this, "入住时间请选择5天后的时间", Toast.LENGTH_SHORT).show();
										} else {
											if (flag == 2) {
												System.out.print("用户选择时间大于5天后时间");
											} else {
												System.out.print("时间相同");
											}
											// Check-out must be strictly after the five-day mark:
											// only 2 continues, while 1, 3 and 0 all end in the
											// check-out message.
											int flagCheckOut = compareDates(result, checkOutTime);
											if (flagCheckOut == 1) {
												Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
											} else if (flagCheckOut == 2) {

												System.out.print("用户选择时间大于5天后时间");
												// Check-out must also be strictly after check-in; a
												// stay starting and ending on the same day gives 3
												// and is refused, as is 0 from a parse failure.
												int checkInCheckOut = compareDates(checkInTime, checkOutTime);

												if (checkInCheckOut == 1) {
													Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
												} else if (checkInCheckOut == 2) {
													System.out.print("");

													com.project.hkw.model.Examinee examinee = new com.project.hkw.model.Examinee();

													examinee.name = nameText.getText().toString();
													examinee.gender = -1; // 性别不在此修改，-1 时 BookUpdateRequest 不发送
													examinee.maritalStatus = (maritalStatus);
													examinee.examUnit = appointmentText.getText().toString();
													examinee.houseType = floorTypeText.getText().toString();
													examinee.roomType = roomTypeText.getText().toString();
													// Parsed again here after passing HealthNursingDetailActivity.isNumeric and the
													// zero checks.
													examinee.roomNum = Integer.parseInt(roomNumberEdit.getText().toString());
													examinee.personNum = Integer.parseInt(checkinPersonEdit.getText().toString());
													examinee.checkinTime = checkInTimeText.getText().toString();
													examinee.checkoutTime = checkOutTimeText.getText().toString();
													examinee.contact = phoneEdit.getText().toString();
													examinee.needToNotify = (messageTag);
													// teamId gets part 2 of the name, while the
													// operation below gets part 0.
													examinee.teamId = appointmentId;
														// examinee.time is written as day-month-year,
														// unpadded, the reverse of the yyyy-MM-dd order the
														// date checks use; e.g. day 7 of month index 2 in
														// year Y gives 7-3-Y.
														Time t=new Time("GMT+8");
														t.setToNow(); // 取得系统时间。
														int year = t.year;
														int month = t.month;
														int date = t.monthDay;
														examinee.time = date + "-" + (month + 1) + "-" + year;
													examinee.remark = remarkEdit.getText().toString();
													// rsId is copied from the record loaded in
													// setAppointMentDetailData, so a submit before
													// loading fails here.
													examinee.rsId =appointmentDetail.rsId;

													com.ralrinia.life.operator.operate.ModifyAppointmentOperate  ModifyAppointmentOperate  = new com.ralrinia.life.operator.operate.ModifyAppointmentOperate ();
													ModifyAppointmentOperate.appointmentDetail =examinee;
													// The operation's appointment id is the owner id
													// from part 0, unlike the exam screen, which sends
													// its appointment id.
													ModifyAppointmentOperate.appointmentId=ownerId;

													// 将操作加到  操作管理器队列中 ，并  执行该动作
													adduseroperate(ModifyAppointmentOperate);

												} else {
													System.out.print("时间相同");
													Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
												}

											} else {
												System.out.print("时间相同");
												Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
											}
										}
									}
								}
							}
						}
                    }

                }
            }

		}
	}
	/**
	 * Parses both strings as yyyy-MM-dd and returns 1 if d1 is the later day, 2 if earlier, 3 if
	 * equal and 0 if either fails; unpadded parts such as month 3 parse too.
	 */
	public  int compareDates(String d1, String d2) {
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

    if (dt1.getTime()> dt2.getTime()) {
        System.out.println("dt大于dt2前");
        return 1;
    } else if (dt1.getTime() < dt2.getTime()) {
        System.out.println("dt1小于dt2");
        return 2;
    } else {
        return 3;
    }


    }
    /**
     * Accepts an optional sign followed by digits with an optional fraction, or by a fraction
     * alone; the final group is optional, so an empty string or a lone sign matches too. "-3",
     * "1.25" and ".5" match, while "1." does not.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
        return pattern.matcher(str).matches();
    }

	@Override
	public void ShowAcitivityUI(ActivityDataList item) {


	}
}
