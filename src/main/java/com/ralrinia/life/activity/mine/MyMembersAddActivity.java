/*
 * Lets the user add a family member, or view one read-only, depending on the flag of the
 * LocalSettingTask that arrives in an ActivityCard28. ShowAcitivityUI loads that record once,
 * decides which views can be edited, and fills in the name, gender, relation, ID type, ID number
 * and birthday. The gender, relation and ID-type dialogs and the date picker report back through
 * listener objects built with this activity. submitForm checks the inputs, writes them back into
 * the same Member object and sends that object in a FamilyMemberSaveOperator. When that operator
 * comes back with resultCode 1, the screen returns to its parent.
 */
package com.ralrinia.life.activity.mine;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.Member;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.CertificatesDialog;
import com.ralrinia.life.activity.dialog.GenderDialog;
import com.ralrinia.life.activity.dialog.RelationDialog;
import com.ralrinia.life.activitycard.ActivityCard28;
import com.ralrinia.life.model.show.LocalSettingTask;
import com.ralrinia.life.operator.operate.FamilyMemberSaveOperator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyMembersAddActivity extends TitledActivity {
	private ImageView genderImage;
	private ImageView relationImage;
	private ImageView certificateImage;
	 Date currentDate;
	
	
	private ImageView backButton;
	private RelativeLayout genderLayout;//所选性别的总body布局
	private RelativeLayout relationLayout;//所选关系的总body布局
	private RelativeLayout certificatesLayout;//所选证件的总body布局

	GenderDialog genderDialog;
	RelationDialog relationDialog;
	CertificatesDialog certificateDialog;
	TextView genderText;//成员的性别未填、男、女的选择
	TextView relationText;//成员和我的关系
	TextView certificateTypeText;//所选证件类型的名字
	TextView idCardLabel;//证件号的标签
 
	private EditText nameEdit;//输入的名称

	EditText idCardEdit;//所选成员证件的编号
	private TextView confirmText;//确认键
	private Button  submitButton;//提交按钮

	private TextView titleText;
	RelativeLayout datePickLayout;
	
	private LocalSettingTask memberInfo;
	private Member memberData;

	private TextView memberIdText;

	private LinearLayout kinshipLayout;
	TextView birthdayText;

	/**
	 * Current choices, shared by loading, the pickers and submitForm. The defaults map, through
	 * ShowAcitivityUI's labels, to gender 0 (未填), relation 4 (其他) and ID type 1 (身份证). The
	 * birthday string may be yyyy-MM-dd, slash-separated or a millisecond count.
	 */
	int genderCode = 0;
	int relationCode = 4;
	int certificateType = 1;
	String birthday = "1970-01-01";
 
	int selectedYear;
	int selectedMonth;
	int selectedDay;
     
	/**
	 * Formats a millisecond timestamp as yyyy-MM-dd, using the default time zone and locale. A new
	 * SimpleDateFormat is built on every call.
	 */
	public static String formatDate(long date) {
		final String FORMAT = "yyyy-MM-dd";     
		return  new SimpleDateFormat(FORMAT).format(new Date(date));   
	} 
	@Override
	public void ShowAcitivityUI(ActivityDataList activitydata) {
		List<BaseActivityShowData> Datalist = activitydata.Datalist;
		// The save result is checked before any card. A FamilyMemberSaveOperator reply with
		// resultCode 1 is treated as success and closes the screen back to its parent.
		if(activitydata.operate != null && activitydata.operate.resultCode == 1)
		{
			if(activitydata.operate instanceof FamilyMemberSaveOperator)
			{
				GotoParentAcitivity();				
			}
		}
		for (BaseActivityShowData activitydatashow : Datalist) {
			BaseActivityData	ShowDataBase = activitydatashow.showdata;
			// The loop stops at the first entry without show data, so any entries after it are
			// ignored.
			if (ShowDataBase == null)
				break;
			if (ShowDataBase instanceof ActivityCard28) {
				ActivityCard28 d = (ActivityCard28) ShowDataBase;
				// A card that carries a target key navigates to that activity instead of filling
				// the form.
				if (d.TrantoOtherActivitykey.length() > 0) {
					String	ActivityKey = d.TrantoOtherActivitykey;// "活动关键字";
					String	data = d.TrantoOtherActivityDatamark;
					GotoOtherActivity(ActivityKey, data);
					continue;
				}
				// The memberInfo == null guard loads the record only from the first card that has
				// data. Later cards therefore never overwrite what is on the form.
				if (d.showdata != null && memberInfo == null) {
					memberInfo = (LocalSettingTask)d.showdata;
					memberData = memberInfo.setting;
					memberIdText.setText(memberData.memberId);//显示会员ID
					// Flag 0 enables every input and picker and shows the arrow icons. Flag 1
					// disables them, hides the arrows and the submit button, and shows the kinship
					// block. Any other flag leaves these views as the layout set them.
					if(memberInfo.flag == 0){//0新增成员
						confirmText.setVisibility(View.GONE);
						kinshipLayout.setVisibility(View.GONE);
						genderImage.setVisibility(View.VISIBLE);
						relationImage.setVisibility(View.VISIBLE);
						certificateImage.setVisibility(View.VISIBLE);
						idCardEdit.setEnabled(true);
						certificatesLayout.setEnabled(true);
						relationLayout.setEnabled(true);
						genderLayout.setEnabled(true);
						nameEdit.setEnabled(true);
						birthdayText.setEnabled(true);
						datePickLayout.setEnabled(true);
					}else if(memberInfo.flag == 1){//1查看成员信息，显示详细内容
						titleText.setText("家人信息");
						confirmText.setVisibility(View.GONE);
						submitButton.setVisibility(View.GONE);
						kinshipLayout.setVisibility(View.VISIBLE);
						idCardEdit.setEnabled(false);
						certificatesLayout.setEnabled(false);
						relationLayout.setEnabled(false);
						genderLayout.setEnabled(false);
						nameEdit.setEnabled(false);
						birthdayText.setEnabled(false);
						datePickLayout.setEnabled(false);
						genderImage.setVisibility(View.INVISIBLE);
						relationImage.setVisibility(View.INVISIBLE);
						certificateImage.setVisibility(View.INVISIBLE);

					}
					
					nameEdit.setText(memberData.memberName);//设置姓名
					
					// A gender code outside 0–2 leaves the gender text as it was.
					genderCode = memberData.gender;//性别显示
					if (genderCode == 0) 
						genderText.setText("未填");
					else if (genderCode == 1) 
						genderText.setText("男");
					else if (genderCode == 2) 
						genderText.setText("女");

					String relationString = memberData.relationship;//关系处理
					// The stored code comes from parseInt, so a null or non-numeric relationship
					// throws here. The label is chosen by comparing strings, and values outside
					// "1"–"4" leave it unchanged.
					relationCode = Integer.parseInt(relationString);
					if (relationString.equals("1")) 
						relationText.setText("夫妻");
					else if (relationString.equals("2")) 
						relationText.setText("父母");
					else if (relationString.equals("3")) 
						relationText.setText("子女");
					else if (relationString.equals("4")) 
						relationText.setText("其他");

					// ID type 1 hides the birthday row and does not read the stored birthday, so
					// the field keeps its current value. Types 2–4 show the row and take the
					// stored birthday when it is non-empty. Any other type changes neither label.
					certificateType = memberData.idType;//证件处理
					if (certificateType == 1) {
						certificateTypeText.setText("身份证");//证件显示
						idCardLabel.setText("身份证号");//证件号显示
						datePickLayout.setVisibility(View.GONE);
					}else if (certificateType == 2){
						certificateTypeText.setText("护照");//证件显示
						idCardLabel.setText("护照号");//证件号显示
						if(memberData.birthday != null && !memberData.birthday.isEmpty())
							birthday = memberData.birthday;
						datePickLayout.setVisibility(View.VISIBLE);
					}else if (certificateType == 3){
						certificateTypeText.setText("军官证");//证件显示
						if(memberData.birthday != null && !memberData.birthday.isEmpty())
							birthday = memberData.birthday;
						datePickLayout.setVisibility(View.VISIBLE);
						idCardLabel.setText("军官证号");//证件号显示
					}
					else if (certificateType == 4){
						certificateTypeText.setText("其他证件");//证件显示
						idCardLabel.setText("证件号");//证件号显示
						if(memberData.birthday != null && !memberData.birthday.isEmpty())
							birthday = memberData.birthday;
						datePickLayout.setVisibility(View.VISIBLE);
					}
					idCardEdit.setText(memberData.identityNo);//证件号

					// A value containing '-' or '/' that does not start with that character is
					// shown as it is, e.g. "1990-05-01". Anything else, such as "631152000000" or
					// "-5", is parsed as epoch milliseconds and formatted. A non-numeric value
					// makes parseLong throw.
					if(birthday.indexOf("-") != -1 && !birthday.substring(0, 1).equals("-"))
					{
						birthdayText.setText(birthday);
					}else{ if(birthday.indexOf("/") != -1 && !birthday.substring(0, 1).equals("/")) {
						birthdayText.setText(birthday);
					}
					else
						{
						String birthdayFormat = formatDate(Long.parseLong(birthday));
						birthdayText.setText(birthdayFormat);

						}
					}
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_members_add);
	}

	@Override
	public void initViews() {
		// Scales the view tree for the screen, then binds the views. The title, date row, submit
		// button and confirm text share confirmClickListener. Back and the three selector rows go
		// to onClick.
		ScreenAdapter.adaptTree(this.findViewById(R.id.my_members_add_root));
		genderLayout = (RelativeLayout) findViewById(R.id.my_member_gender);//性别选择栏
		relationLayout = (RelativeLayout) findViewById(R.id.my_members_relation);//所选关系
		certificatesLayout = (RelativeLayout) findViewById(R.id.my_member_certificates);//所选成员的证件类型
		backButton = (ImageView) findViewById(R.id.comm_back);//返回上一个界面
		genderText = (TextView) findViewById(R.id.comm_member_man);//成员性别显示
		relationText = (TextView) findViewById(R.id.member_wife);//成员与我的关系显示
		certificateTypeText = (TextView) findViewById(R.id.members_card);//所选成员的证件类型显示
		nameEdit = (EditText) findViewById(R.id.account_info_card_state);//所输入成员的名字
		idCardEdit = (EditText) findViewById(R.id.account_info_card_idcard);//选中证件的编号
		confirmText = (TextView) findViewById(R.id.member_determine);//确定键
		submitButton = (Button) findViewById(R.id.Submit_button);//提交key
		titleText = (TextView) findViewById(R.id.comm_titleidadd);//标题的显示
		datePickLayout = (RelativeLayout) findViewById(R.id.select_datepick_dialog);//日期显示的控件
		birthdayText = (TextView) findViewById(R.id.show_birthday_text);//生日显示
		genderImage = (ImageView) findViewById(R.id.gender_image);
		relationImage = (ImageView) findViewById(R.id.wife_image);
		certificateImage = (ImageView) findViewById(R.id.certificates_iamge);
		idCardLabel = (TextView) findViewById(R.id.member_idcard);
		memberIdText = (TextView) findViewById(R.id.account_info_card_memberid);
		kinshipLayout = (LinearLayout) findViewById(R.id.show_kinshipid);
		titleText.setOnClickListener(confirmClickListener);
		datePickLayout.setOnClickListener(confirmClickListener);
		submitButton.setOnClickListener(confirmClickListener);
		confirmText.setOnClickListener(confirmClickListener);
		backButton.setOnClickListener(this);
		genderLayout.setOnClickListener(this);
		relationLayout.setOnClickListener(this);
		certificatesLayout.setOnClickListener(this);
	}

	@Override
	public void initData() {
		Calendar calendar = Calendar.getInstance();
		// Adding 0 days leaves the calendar unchanged, so currentDate is the moment this runs.
		calendar.add(Calendar.DATE, 0);
		currentDate = calendar.getTime();
	}

	@Override
	public void initEvents() {
	}
	public void showGenderDialog() {  //选择性别的对话框
		// Each call builds a new dialog and wires its man, woman and title views to
		// genderClickListener.
		genderDialog = new GenderDialog(this, R.style.Transparent);
		View view = genderDialog.getContentView();
		RelativeLayout comm_man = (RelativeLayout) view.findViewById(R.id.comm_man);
		RelativeLayout comm_woman = (RelativeLayout) view
				.findViewById(R.id.comm_woman);
		TextView titleId = (TextView) view.findViewById(R.id.comm_titleid);
		comm_man.setOnClickListener(genderClickListener);
		comm_woman.setOnClickListener(genderClickListener);
		titleId.setOnClickListener(genderClickListener);
		genderDialog.show();
	}

	public void showRelationDialog() {  //选择关系的对话框
		// A new dialog is built on each call, and all four relation rows plus the title share
		// relationClickListener.
		relationDialog = new RelationDialog(this, R.style.Transparent);
		View view = relationDialog.getContentView();
		RelativeLayout relationwife = (RelativeLayout) view.findViewById(R.id.relation_wife);
		RelativeLayout relationParment = (RelativeLayout) view
				.findViewById(R.id.relation_parment);
		RelativeLayout relationChild = (RelativeLayout) view.findViewById(R.id.realtion_child);
		RelativeLayout relationOther = (RelativeLayout) view.findViewById(R.id.relation_other);
		TextView titleId = (TextView) view.findViewById(R.id.comm_titleid);
		relationwife.setOnClickListener(relationClickListener);
		relationParment.setOnClickListener(relationClickListener);
		relationChild.setOnClickListener(relationClickListener);
		relationOther.setOnClickListener(relationClickListener);
		titleId.setOnClickListener(relationClickListener);
		relationDialog.show();
	}
	
	
	/**
	 * 显示证件Dialog
	 */
	public void showCertificateDialog() {//选择证件的对话框
		// Only the ID-card and passport rows and the title are given a listener in this dialog.
		certificateDialog = new CertificatesDialog(this, R.style.Transparent);
		View view = certificateDialog.getContentView();
		RelativeLayout certificate_idcard = (RelativeLayout) view
				.findViewById(R.id.certificates_idcard);
		RelativeLayout certicate_passport = (RelativeLayout) view
				.findViewById(R.id.certificates_passport);
		TextView titleId = (TextView) view.findViewById(R.id.comm_titleid);
		certificate_idcard.setOnClickListener(certificateClickListener);
		certicate_passport.setOnClickListener(certificateClickListener);
		titleId.setOnClickListener(certificateClickListener);
		certificateDialog.show();
	}

	/**
	 * Each listener is constructed with this activity, which lets the dialog choices and the date
	 * picker update this screen's fields.
	 */
	View.OnClickListener genderClickListener = new MyMembersAddSexClickListener(this);//所选性别的点击方式
	View.OnClickListener relationClickListener = new MyMembersAddRelationClickListener(this);//所选关系
	View.OnClickListener certificateClickListener = new AppointmentViewHolder(this);  //所选证件

	View.OnClickListener confirmClickListener = new MyMembersAddClickListener(this);
	
	
	DatePickerDialog.OnDateSetListener dateSetListener = new MyMembersAddDateSetListener(this);

	/**
	 * 点击提交按钮 提交信息
	 */
	public void submitForm() {//提交按钮
		// 验证表单
		
		idCardEdit.getText().toString().replaceAll("[^(\\u4e00-\\u9fa5)]", "");// 结果未使用
		// Checks run in this order: name, then ID number, then birthday. The ID number is required
		// only for types 1 and 2. The first failure shows a toast and returns without saving.
		if (nameEdit.getText().toString().equals("")) {
			Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// 证件号码为空
		if (certificateType == 1) {
			if (idCardEdit.getText().toString().equals("")) {
				Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
		}else if (certificateType == 2){//护照不能为空
			if (idCardEdit.getText().toString().equals("")) {
				Toast.makeText(this, "护照不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		
		if (birthday.isEmpty()) {
			Toast.makeText(this, "生日不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
	
		// If anything here throws, a toast is shown and nothing is saved.
		try {	
			// Values are written straight into the loaded Member, so the operator sends that same
			// object. If memberData is still null, this first assignment throws and the catch
			// below reports it.
			memberData.memberName = nameEdit.getText().toString();
			memberData.gender = genderCode;
			// The relation code is stored back as its decimal string, e.g. 3 becomes "3".
			memberData.relationship = "" + relationCode;
			memberData.idType = certificateType;
			memberData.identityNo = idCardEdit.getText().toString();
			// A "-" or "/" date is kept as-is. Anything else goes to parseLong.
			if(birthday.indexOf("-") != -1 || birthday.indexOf("/") != -1)
			{
				// Unlike the display check, a leading '-' still counts here, so "-5" is stored
				// unchanged rather than formatted.
				memberData.birthday = birthday;
			}
			else
			{
				String birthdayFormat = formatDate(Long.parseLong(birthday));
				memberData.birthday = birthdayFormat;
			}
		} catch (Exception e) {
			Toast.makeText(this, "成员信息有误，无法保存", Toast.LENGTH_SHORT).show();
			return;
		}

		FamilyMemberSaveOperator operator = new FamilyMemberSaveOperator();

		
		try {
			operator.familyMember = memberData;
			// editMode carries the screen mode (0 for a new member). With no card delivered,
			// memberInfo is null and this throws before editMode is set. Nothing is then submitted.
			operator.editMode = memberInfo.flag;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "成员信息未加载", Toast.LENGTH_SHORT).show();
			return;
		}
		// Submits the operator. The FamilyMemberSaveOperator check at the top of ShowAcitivityUI
		// handles a result with resultCode 1.
		adduseroperate(operator);
		// 提交数据
	}
	 
	@Override
	public void onClick(View view) {
		// Each tap on a selector row opens a fresh dialog. Ids not listed here are ignored.
		switch (view.getId()) {
		case R.id.comm_back:
			GotoParentAcitivity();
			break;
		case R.id.my_member_gender:
			showGenderDialog();
			break;
		case R.id.my_members_relation:
			showRelationDialog();
			break;
		case R.id.my_member_certificates:
			 showCertificateDialog();
			break;
		default:
			break;
		}
	}
}
