/*
 * Dialog for booking a health examination. The constructor inflates and screen-adapts the layout,
 * finds the views, routes their clicks to one ExaminationClickListener, and computes a default
 * appointment date five days ahead. Callers fill booking data through bindData, and onCreate only
 * installs the prebuilt view. Pickers and the date listener write their choices back into the
 * package-visible fields, some as hidden "@"-joined strings. The notice switch state is a static
 * shared by all instances.
 */
package com.ralrinia.life.activity.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ExaminationDialog extends Dialog {
	/**
	 * Inflated once in the constructor without a parent and reused as the content view in
	 * onCreate, so views can be found and filled before show.
	 */
	private View rootView;
	private TextView titleText;
	private ImageView selectTimeIcon;
	private TextView submitSubscribeText;
	private EditText phoneInput;
	// 姓名
	TextView nameText;
	// 婚姻状况
	TextView maritalStatusLabel;
	// 体检的公司组织
	TextView organizationText;
	// 信息提醒开关
	ImageView noticeIcon;
	// 成员信息（隐藏）
	TextView memberInfoText;
	// 体检的选择时间
	TextView checkInTimeText;
	// 选择预约的套餐
	private TextView appointmentTcText;
	private Context context;

	/**
	 * Members from bindData. The member picker reads this list at the clicked position, so it must
	 * stay in the same order as memberNames while the picker is open.
	 */
	ArrayList members = new ArrayList();
	private AgentInfo appointmentInfo = new AgentInfo();

	// 开关的状态，0是关 1是开
	public static int noticeState = 0;
	// 婚姻code
	public int maritalStatus = 0;

	/**
	 * Organizations from bindData, read by the organization picker at the clicked position.
	 */
	public ArrayList organizations = new ArrayList();
	/**
	 * Shows the picked date as day/month/year and is written by DateSetListener.
	 */
	TextView checkTimeHint;
	/**
	 * Holds the chosen organization's rsId and address joined by "@".
	 */
	TextView dataHint;
	/**
	 * Default date, five days ahead, stored as strings. The month comes straight from
	 * Date.getMonth, so it is zero-based, which is the form DatePickerDialog takes.
	 */
	String yearText;
	String monthText;
	String dayText;
	/**
	 * Text mirror of maritalStatus. The married handler writes "2" here.
	 */
	TextView maritalCodeText;
	private String appointmentId;
	ArrayList organizationNames;
	ArrayList memberNames;
	private String typeName;
	/**
	 * Last picked date, with the month zero-based. These stay 0 until DateSetListener runs.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	public static Boolean sharedFlag = true;

	// 成员的下拉页面
	MemberListDialog memberDialog;

	// 单击事件处理
	View.OnClickListener clickListener = new ExaminationClickListener(this);

	// 日期选择回调
	DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

	public ExaminationDialog(Context context, int theme) {

		super(context, theme);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		rootView = inflater.inflate(R.layout.make_appointment_examination,
				null);
		ScreenAdapter.adaptTree(rootView.findViewById(R.id.make_nursing_root));
		// Field initializers run before this body, so clickListener already exists when initViews
		// registers it on the views.
		initViews(rootView);
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Attaches the married and single row handlers in a marital-status picker's content view. Each
	 * handler gets the picker so it can close it after writing the choice into this dialog.
	 */
	public void bindMaritalOptions(final Dialog dialog, View contentView) {
		// 已婚
		RelativeLayout maritalYes = (RelativeLayout) contentView
				.findViewById(R.id.comm_martalyihun);
		maritalYes.setOnClickListener(new MarriedOptionListener(this, dialog));
		// 未婚
		RelativeLayout maritalNo = (RelativeLayout) contentView
				.findViewById(R.id.comm_martalweihun);

		maritalNo.setOnClickListener(new SingleStatusListener(this, dialog));

	}

	/**
	 * Finds every view, sets the title, and registers the shared click listener on the back title,
	 * the three picker rows, the notice icon, the date text and the package text.
	 */
	public void initViews(View contentView) {
		// 标题栏返回箭头
		TextView carryForward = (TextView) contentView
				.findViewById(R.id.comm_titleidnur);

		nameText = (TextView) contentView.findViewById(R.id.nursing_name);
		RelativeLayout relativeLayout1 = (RelativeLayout) contentView
				.findViewById(R.id.nursing_marital_status);
		RelativeLayout relativeLayout2 = (RelativeLayout) contentView
				.findViewById(R.id.nursing_organization);
		RelativeLayout relativeLayout3 = (RelativeLayout) contentView
				.findViewById(R.id.nuring_memberlist);

		maritalStatusLabel = (TextView) contentView
				.findViewById(R.id.nursing_maritalstatus_state);
		organizationText = (TextView) contentView
				.findViewById(R.id.nursing_makeappointment);
		noticeIcon = (ImageView) contentView
				.findViewById(R.id.nursing_message_notice);
		phoneInput = (EditText) contentView
				.findViewById(R.id.nursing_phonenumber);
		submitSubscribeText = (TextView) contentView
				.findViewById(R.id.nursing_submit_subscribe);

		checkInTimeText = (TextView) contentView
				.findViewById(R.id.nursing_checkintime);
		appointmentTcText = (TextView) contentView
				.findViewById(R.id.nursing_makeappointment_tc);
		titleText = (TextView) contentView.findViewById(R.id.comm_titleidnur);
		titleText.setText("体检预约");
		selectTimeIcon = (ImageView) contentView
				.findViewById(R.id.show_select_time);
		checkTimeHint = (TextView) contentView.findViewById(R.id.hint_checktime);
		memberInfoText = (TextView) contentView.findViewById(R.id.gone_text);
		maritalCodeText = (TextView) contentView.findViewById(R.id.comm_martalygonetext);
		dataHint = (TextView) contentView.findViewById(R.id.hint_datatext);

		selectTimeIcon.setVisibility(View.VISIBLE);

		carryForward.setOnClickListener(clickListener);

		relativeLayout1.setOnClickListener(clickListener);
		relativeLayout2.setOnClickListener(clickListener);
		relativeLayout3.setOnClickListener(clickListener);
		noticeIcon.setOnClickListener(clickListener);

		checkInTimeText.setOnClickListener(clickListener);
		appointmentTcText.setOnClickListener(clickListener);


		Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls the month and year over, so five days after the 29th of a 30-day
		// month is the 4th of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, 5);
		Date date = calendar.getTime();
		// Adds 1900 back because Date.getYear counts years from 1900. The month and day are kept
		// as Date returns them.
		yearText = new StringBuilder()
				.append(date.getYear() + 1900).toString();
		monthText = new StringBuilder()
				.append(date.getMonth()).toString();
		dayText = new StringBuilder()
				.append(date.getDate()).toString();

	}

	/**
	 * Stores the booking data by reference, then fills the package, name and phone fields. If
	 * appointment is null, reading its name throws, and the catch only prints it, leaving the
	 * package text already set.
	 */
	public void bindData(String appointmentId, String typeName,
			ArrayList members, AgentInfo appointment, ArrayList orgs) {

		this.appointmentId = appointmentId;
		this.typeName = typeName;
		this.members = members;
		this.appointmentInfo = appointment;
		this.organizations = orgs ;
		try {

			appointmentTcText.setText(typeName);
			nameText.setText(appointmentInfo.name);
			phoneInput.setText(new StringBuilder()
					.append(appointmentInfo.mobile).toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the view built in the constructor, so anything set on it before show is kept.
		setContentView(rootView);
		
	}

}
