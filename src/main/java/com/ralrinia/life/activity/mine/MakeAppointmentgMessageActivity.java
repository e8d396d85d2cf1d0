/*
 * Shows the details of one appointment record, all filled by setAppointMentDetailData from an
 * AccountSyncTask. A type id taken from the task's name picks which group of rows is visible. The
 * shared rows are then filled for every type: name, marital status, ID, time, unit, package,
 * phone, notify flag, submit date and remark. The other lifecycle hooks only find the views, set
 * the title and wire the back icon.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.Examinee;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard11;
import com.ralrinia.life.model.show.AccountSyncTask;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MakeAppointmentgMessageActivity extends TitledActivity{

	private ImageView backButton;
	private TextView titleView;
	private TextView nameView;
	private TextView maritalStatusView;
	private TextView idNoView;
	private TextView appointTimeView;
	private TextView examView;
	private TextView packageView;
	private TextView phoneView;
	private TextView notifyView;
	private TextView submitTimeView;
	private TextView remarkView;
	private RelativeLayout examNameLayout;
	private TextView splineView;
	private TextView nursingAddressView;
	private TextView nursingCancelView;
	private TextView nursingFloorView;
	private TextView nursingHouseView;
	private TextView nursingHomeNumberView;
	private TextView nursingCheckoutPersonView;
	private TextView nursingCheckTimeView;
	private TextView nursingCheckoutTimeView;


	/**
	 * These containers are toggled by type. The first eight are the nursing rows, and the last two
	 * are the package and appointment-time rows. The two groups are always shown opposite to each
	 * other.
	 */
	private LinearLayout addressLayout;
	private LinearLayout stageLayout;
	private LinearLayout floorLayout;
	private LinearLayout roomTypeLayout;
	private LinearLayout roomNumberLayout;
	private LinearLayout personNumLayout;
	private LinearLayout checkinTimeLayout;
	private LinearLayout checkoutTimeLayout;
	private LinearLayout packageLayout;
	private LinearLayout appointTimeLayout;
	
	@ActivityData("DKEY_MakeAppoinMentDetail")
	public ActivityCard11 appointMentDetailData;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList activityshows) {
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.make_appoiment_message_root));
		backButton=(ImageView)findViewById(R.id.comm_back);
		titleView=(TextView)findViewById(R.id.comm_titleid);
		nameView=(TextView)findViewById(R.id.appoinment_name);
		maritalStatusView=(TextView)findViewById(R.id.appoinment_martictars);
		idNoView=(TextView)findViewById(R.id.appoinment_idno);
		appointTimeView=(TextView)findViewById(R.id.appoinment_yutime);
		examView=(TextView)findViewById(R.id.appoinment_exuit);
		packageView=(TextView)findViewById(R.id.appoinment_taocan);
		phoneView=(TextView)findViewById(R.id.appoinment_phonenumber);
		notifyView=(TextView)findViewById(R.id.appoinment_neednofcation);
		submitTimeView=(TextView)findViewById(R.id.appoonment_submittime);
		remarkView=(TextView)findViewById(R.id.appoinment_remark);
		examNameLayout=(RelativeLayout)findViewById(R.id.appoinment_examname);
		splineView=(TextView)findViewById(R.id.appoinment_spline);


		nursingAddressView=(TextView)findViewById(R.id.appoinment_adress_nursing);
		nursingCancelView=(TextView)findViewById(R.id.appoinment_cancel_nursing);
		nursingFloorView=(TextView)findViewById(R.id.appoinment_floor_nursing);
		nursingHouseView=(TextView)findViewById(R.id.appoinment_hourse_nursing);
		nursingHomeNumberView=(TextView)findViewById(R.id.appoinment_homenumber_nursing);
		nursingCheckoutPersonView=(TextView)findViewById(R.id.appoinment_checkoutperson_nursing);
		nursingCheckTimeView=(TextView)findViewById(R.id.appoinment_checktime_nursing);
		nursingCheckoutTimeView=(TextView)findViewById(R.id.appoinment_checkouttime_nursing);
		
		addressLayout=(LinearLayout)findViewById(R.id.relative_adress);
		stageLayout=(LinearLayout)findViewById(R.id.appoinment_stade);
		floorLayout=(LinearLayout)findViewById(R.id.appoinment_floor);
		roomTypeLayout=(LinearLayout)findViewById(R.id.appoinment_roomtype);
		roomNumberLayout=(LinearLayout)findViewById(R.id.appoinment_roomnumber);
		personNumLayout=(LinearLayout)findViewById(R.id.appoinment_personnum);
		checkinTimeLayout=(LinearLayout)findViewById(R.id.appoinment_checkintime);
		checkoutTimeLayout=(LinearLayout)findViewById(R.id.appoinment_checkouttime);
		packageLayout=(LinearLayout)findViewById(R.id.appoinment_taocanlyout);
		appointTimeLayout=(LinearLayout)findViewById(R.id.appoinmenttime);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {
		titleView.setText("预约信息");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_back:
			this.GotoParentAcitivity();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.make_appointment_messageuser_nursing);
	}
	
	/**
	 * Needs initViews to have run, since nearly every view field is written here. A card with null
	 * showdata is stored and leaves the screen unchanged. The show data must be an
	 * AccountSyncTask.
	 */
	public void setAppointMentDetailData(ActivityCard11 newvalue){
		appointMentDetailData = newvalue;
		if(appointMentDetailData.showdata!=null)
		{
			AccountSyncTask data=(AccountSyncTask)appointMentDetailData.showdata;
			// record supplies every displayed value. A null detail throws on its first use inside
			// either branch.
			Examinee record=data.detail;
			// name (the data mark) needs at least three '@'-separated parts; the third is the type id. For
			// "a@b@10000011", temp[2] is "10000011". Fewer parts throws
			// ArrayIndexOutOfBoundsException.
			String[] temp=data.name.split("@");
			String typeId=temp[2];
			// type 10000011 shows the nursing (room stay) fields instead of package and time
			if(typeId.equals("10000011")){
				// Each branch sets every toggled row explicitly, so a second call with another
				// type leaves no rows visible from the first.
				addressLayout.setVisibility(View.VISIBLE);
				stageLayout.setVisibility(View.VISIBLE);
				floorLayout.setVisibility(View.VISIBLE);
				roomTypeLayout.setVisibility(View.VISIBLE);
				roomNumberLayout.setVisibility(View.VISIBLE);
				personNumLayout.setVisibility(View.VISIBLE);
				checkinTimeLayout.setVisibility(View.VISIBLE);
				checkoutTimeLayout.setVisibility(View.VISIBLE);
				packageLayout.setVisibility(View.GONE);
				appointTimeLayout.setVisibility(View.GONE);
				nursingAddressView.setText(record.examAddr);
				// Only states 1, 2, 4 and 5 map to labels. Any other value, such as 3, keeps the
				// empty string, so the status field shows blank.
				String cancelStatus = "";
				if (record.state == 1) {
					cancelStatus = "已提交";
				} else if (record.state == 2) {
					cancelStatus = "已受理";
				} else if (record.state == 4) {
					cancelStatus = "已取消";
				} else if (record.state == 5) {
					cancelStatus = "成功";
				}
				nursingCancelView.setText(cancelStatus);
				// Concatenating with an empty string makes each value a String. setText then takes
				// it as text, not through an int overload that expects a resource id.
				nursingFloorView.setText(record.houseType+"");
				nursingHouseView.setText(record.roomType+"");
				nursingHomeNumberView.setText(record.roomNum+"");
				nursingCheckoutPersonView.setText(record.personNum+"");
				nursingCheckTimeView.setText(record.checkinTime);
				nursingCheckoutTimeView.setText(record.checkoutTime);
			}else{
				addressLayout.setVisibility(View.GONE);
				stageLayout.setVisibility(View.GONE);
				floorLayout.setVisibility(View.GONE);
				roomTypeLayout.setVisibility(View.GONE);
				roomNumberLayout.setVisibility(View.GONE);
				personNumLayout.setVisibility(View.GONE);
				checkinTimeLayout.setVisibility(View.GONE);
				checkoutTimeLayout.setVisibility(View.GONE);
				packageLayout.setVisibility(View.VISIBLE);
				appointTimeLayout.setVisibility(View.VISIBLE);
			}
			nameView.setText(record.name);
			// Only 0, 1 and 2 are mapped. Any other value leaves whatever text the view already
			// holds, which after a repeat call is the previous record's label.
			if(record.maritalStatus==0){
				maritalStatusView.setText("无效");
			}else if(record.maritalStatus==1){
				maritalStatusView.setText("未婚");
			}else if(record.maritalStatus==2){
				maritalStatusView.setText("已婚");
			}
			idNoView.setText(record.idNo+"");
			appointTimeView.setText(record.time);
			examView.setText(record.examUnit);
			// The package row and its divider are hidden when examName is null, empty or the
			// literal text null. The package text is set below in either case.
			if(record.examName==null || record.examName.equals("") || record.examName.equals("null")){
				examNameLayout.setVisibility(View.GONE);
				splineView.setVisibility(View.GONE);
			}else{
				examNameLayout.setVisibility(View.VISIBLE);
				splineView.setVisibility(View.VISIBLE);
			}
			packageView.setText(record.examName);
			phoneView.setText(record.contact);
			// Values other than 1 and 0 leave the notify text unchanged.
			if(record.needToNotify==1){
				notifyView.setText("是");
			}else if(record.needToNotify==0){
				notifyView.setText("否");
			}
			// postTime holds epoch milliseconds as decimal text and is shown as yyyy-MM-dd in the
			// default time zone. A null or non-numeric value makes Long.parseLong throw
			// NumberFormatException, which ends the method before the remark is set.
			String ts= record.postTime;
			String tss=new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(ts)));
			submitTimeView.setText(tss);
			remarkView.setText(record.remark);
		}
	}
}
