/*
 * Nursing appointment form shown as a dialog. The constructor inflates the form and wires its rows
 * to one AppointmentClickListener. Callers supply data through bindSubscribeData and setRoomList
 * before the user opens the pickers, because those pickers read memberList, organizationList and
 * roomList. Selections land in package-level fields and text views, including hidden texts that
 * carry joined ids. noticeState and maritalStatus are static, so all instances share their values.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppointmentDialog extends Dialog{
 
	private Context context;
	private View rootView;
	/**
	 * Names listed in the organization picker, rebuilt from organizationList each time it opens.
	 */
	ArrayList organizationNames;
	/**
	 * Year, zero-based month and day last chosen in either date picker. Check-in and check-out
	 * both write these, so they hold whichever date was set last.
	 */
	int pickedYear;
	int pickedMonth;
	int pickedDay;
	private EditText phoneEdit;
	private ImageView selectIcon;
	TextView hintText;
	/**
	 * Default picker date as decimal strings, five days from now. Integer.parseInt reads them each
	 * time a picker opens.
	 */
	String defaultYear;
	String defaultMonth;
	String defaultDay;
	/**
	 * Labels for the current picker. Member, building and room clicks each replace this list, and
	 * the member item listener reads it by position.
	 */
	ArrayList choiceItems;
	ArrayList roomList = new ArrayList();
	ArrayList memberList = new ArrayList();
	public AgentInfo subscribeInfo = new AgentInfo();
	/**
	 * Building type from the building picker. It stays empty until one is chosen, which blocks the
	 * room-type picker.
	 */
	String selectedFloor = "";
	TextView nameText;
	TextView maritalStatusText;
	TextView organizationText;
	TextView roomTypeText;
	TextView floorTypeText;
	private EditText roomNumberEdit;
	private EditText checkInPersonEdit;
	private EditText phoneInput;
	ImageView noticeIcon;
	private TextView submitText;
	TextView memberInfoText;
	MemberListDialog memberDialog;
	TextView checkInTimeText;
	TextView checkOutTimeText;
	public ArrayList organizationList = new ArrayList();
	private String subscribeKey;
	/**
	 * 0 means notices off and 1 means on. The notice icon toggles it.
	 */
	public static int noticeState = 0;
	public static Boolean noticeEnabled = true;
	/**
	 * 0 until a choice is made, then 1 for unmarried and 2 for married.
	 */
	public static int maritalStatus = 0;
	/**
	 * Field initializers run before the constructor body, so these listeners already exist when
	 * initViews attaches them.
	 */
	View.OnClickListener clickListener = new AppointmentClickListener(this);
	DatePickerDialog.OnDateSetListener checkInListener = new CheckInDateListener(
			this);
	DatePickerDialog.OnDateSetListener checkOutListener = new CheckOutDateListener(
			this);

	public AppointmentDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.make_appointment_nursing, null);
		ScreenAdapter.adaptTree(rootView
				.findViewById(R.id.make_nursing_root));
		initViews(rootView);
	}

	public View getView() {
		return rootView;
	}

	/**
	 * optionDialog is passed to both listeners, so either choice closes it after setting the
	 * status.
	 */
	public void setMaritalListeners(Dialog optionDialog, View parentLayout) {
		((RelativeLayout) parentLayout.findViewById(R.id.comm_martalyihun))
				.setOnClickListener(new MaritalYesListener(this,
						optionDialog));
		((RelativeLayout) parentLayout.findViewById(R.id.comm_martalweihun))
				.setOnClickListener(new MaritalNoListener(this,
						optionDialog));
	}

	public void initViews(View rootView) {
		TextView titleText = (TextView) rootView.findViewById(R.id.comm_titleidnur);
		nameText = (TextView) rootView.findViewById(R.id.nursing_name);
		RelativeLayout maritalStatusLayout = (RelativeLayout) rootView
				.findViewById(R.id.nursing_marital_status);
		RelativeLayout select_organization = (RelativeLayout) rootView
				.findViewById(R.id.nursing_organization);
		RelativeLayout select_floortype = (RelativeLayout) rootView
				.findViewById(R.id.nursing_floor_type);
		RelativeLayout select_roomtype = (RelativeLayout) rootView
				.findViewById(R.id.nursing_home_type);
		RelativeLayout memberListLayout = (RelativeLayout) rootView
				.findViewById(R.id.nuring_memberlist);
		maritalStatusText = (TextView) rootView
				.findViewById(R.id.nursing_maritalstatus_state);
		organizationText = (TextView) rootView
				.findViewById(R.id.nursing_makeappointment);
		roomTypeText = (TextView) rootView.findViewById(R.id.nursing_roomtype);
		floorTypeText = (TextView) rootView
				.findViewById(R.id.nursing_floortext_type);
		roomNumberEdit = (EditText) rootView
				.findViewById(R.id.nursing_obtain_roomnumber);
		checkInPersonEdit = (EditText) rootView
				.findViewById(R.id.nursing_checkin_person);
		phoneInput = (EditText) rootView.findViewById(R.id.nursing_phonenumber);
		noticeIcon = (ImageView) rootView
				.findViewById(R.id.nursing_message_notice);
		submitText = (TextView) rootView
				.findViewById(R.id.nursing_submit_subscribe);
		memberInfoText = (TextView) rootView.findViewById(R.id.gone_text);
		checkInTimeText = (TextView) rootView
				.findViewById(R.id.nursing_checkintime);
		checkOutTimeText = (TextView) rootView
				.findViewById(R.id.nursing_checkouttime);
		phoneEdit = (EditText) rootView.findViewById(R.id.nursing_phonenumber);
		selectIcon = (ImageView) rootView.findViewById(R.id.show_select_enuit);
		hintText = (TextView) rootView.findViewById(R.id.hint_datatext);
		selectIcon.setVisibility(View.VISIBLE);
		titleText.setOnClickListener(clickListener);
		maritalStatusLayout.setOnClickListener(clickListener);
		select_organization.setOnClickListener(clickListener);
		select_floortype.setOnClickListener(clickListener);
		select_roomtype.setOnClickListener(clickListener);
		memberListLayout.setOnClickListener(clickListener);
		noticeIcon.setOnClickListener(clickListener);
		checkInTimeText.setOnClickListener(clickListener);
		checkOutTimeText.setOnClickListener(clickListener);
		// Field 5 is Calendar.DATE, so this moves the calendar five days ahead.
		Calendar c = Calendar.getInstance();
		c.add(5, 5);
		Date defaultDate = c.getTime();
		// Date.getYear counts from 1900, so 1900 is added. getMonth stays zero-based, as
		// DatePickerDialog expects, and getDate is the day of month.
		defaultYear = new StringBuilder(String.valueOf(defaultDate.getYear() + 1900)).toString();
		defaultMonth = new StringBuilder(String.valueOf(defaultDate.getMonth())).toString();
		defaultDay = new StringBuilder(String.valueOf(defaultDate.getDate())).toString();
	}

	/**
	 * Replaces the member and organization lists and the subscriber info, then prefills name and
	 * phone. If CheckInDetail is null, the caught exception leaves both texts unchanged, while the
	 * lists are still replaced.
	 */
	public void bindSubscribeData(String appointmentId, ArrayList memberData,
			AgentInfo CheckInDetail, ArrayList organList) {
		subscribeKey = appointmentId;
		memberList = memberData;
		subscribeInfo = CheckInDetail;
		organizationList = organList;
		try {
			nameText.setText(CheckInDetail.name);
			phoneEdit.setText(CheckInDetail.mobile);
		} catch (Exception e) {
		}
	}

	public void setRoomList(ArrayList roomData) {
		roomList = roomData;
	}

	/**
	 * dialogType 1 lists room types. Any other value lists building types, and the item listener
	 * then also stores the pick in selectedFloor.
	 */
	public void showChoiceDialog(ArrayList postDict, int dialogType) {
		HomeTypeDialog homeTypeDialog = new HomeTypeDialog(getContext(),
				R.style.Transparent_title);
		homeTypeDialog.setData(postDict);
		View homeTypeDialogLayout = homeTypeDialog.getContentView();
		TextView titleText = (TextView) homeTypeDialogLayout
				.findViewById(R.id.comm_hometypetitleid);
		if (dialogType == 1) {
			titleText.setText("选择房型");
		} else {
			titleText.setText("选择楼型");
		}
		ListView listView = (ListView) homeTypeDialogLayout
				.findViewById(R.id.selecthometye_listview);
		listView.setOnItemClickListener(new HomeTypeItemClickListener(this,
				dialogType, postDict, homeTypeDialog));
		homeTypeDialog.show();
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The root view was inflated in the constructor but becomes the window content only here,
		// when the dialog is first created. Before that, look up children through getView().
		setContentView(rootView);
	}

}
