/*
 * Lists the user's appointments and lets four tabs filter them by numeric state. setAppoinMent
 * receives a card, keeps its record list and shows the records matching the current status string.
 * Each tab click sets status, refreshes the list through filterAppointments and then updates the
 * tab highlighting. The tabs form two pairs, submitted/accepted and cancelled/finished; showing
 * one tab dims the other pair and sets its own. initData must run before setAppoinMent or any tab
 * click, since both call the adapter it creates.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.Examinee;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.mine.adapter.AppointmentAdapter;
import com.ralrinia.life.activitycard.ActivityCard13;
import com.ralrinia.life.model.show.RecordListTask;

import java.util.ArrayList;

public class MyMakeAppointmentActivity extends TitledActivity {
	private TextView titleText;
	private ImageView backImage;
	private RecordListTask showData;

	private ListView listView;
	private AppointmentAdapter adapter;
	private TextView submittedTab;
	private TextView acceptedTab;
	private TextView cancelledTab;
	private TextView finishedTab;
	private TextView submittedIndicator;
	private TextView acceptedIndicator;
	private TextView cancelledIndicator;
	private TextView finishedIndicator;

	/**
	 * Unfiltered records taken from the card in setAppoinMent; filterAppointments reads it on
	 * every refresh.
	 */
	private ArrayList appointmentList;

	/**
	 * Starts on the submitted label, so the first list shown after setAppoinMent holds the state 1
	 * records; it must equal one of the four labels tested in filterAppointments, or the list
	 * comes out empty.
	 */
	private String status = "已提交";
	@ActivityData("DKEY_MakeAppoinMent")
	public ActivityCard13 AppoinMent;

	@Override
	public void ShowAcitivityUI(ActivityDataList activityData) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_make_appointment);
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.make_appointment_record_root));
		titleText = (TextView) findViewById(R.id.comm_titleid);
		listView = (ListView) findViewById(R.id.make_appointment_listview);
		submittedTab = (TextView) findViewById(R.id.mymakel_Submitted);
		acceptedTab = (TextView) findViewById(R.id.mymakel_ccepted);
		cancelledTab = (TextView) findViewById(R.id.mymakel_mCancel);
		finishedTab = (TextView) findViewById(R.id.mymakel_mfinish);
		submittedIndicator = (TextView) findViewById(R.id.message_image_one);
		acceptedIndicator = (TextView) findViewById(R.id.message_image_activ);
		cancelledIndicator = (TextView) findViewById(R.id.message_image_imforation);
		finishedIndicator = (TextView) findViewById(R.id.message_image_other);

		backImage = (ImageView) findViewById(R.id.comm_back);
		backImage.setOnClickListener(this);
		submittedTab.setOnClickListener(this);
		acceptedTab.setOnClickListener(this);
		cancelledTab.setOnClickListener(this);
		finishedTab.setOnClickListener(this);
	}

	@Override
	public void initData() {
		adapter = new AppointmentAdapter(this);
		listView.setAdapter(adapter);
		// The item click handler receives this activity.
		listView.setOnItemClickListener(new MyMakeAppointmentItemClickListener(this));
	}

	@Override
	public void initEvents() {
		titleText.setText("我的预约");
	}

	// keeps only the appointments whose status code matches the selected tab
	public ArrayList filterAppointments() {
		ArrayList tmpList = new ArrayList();
		// Until setAppoinMent has stored a card with show data, showData is null and an empty list
		// is returned.
		if (showData != null) {
			// Label to state code: "已提交" is 1, "已受理" is 2, "已取消" is 4, "成功" is 5; any other status
			// yields nothing, and records in states such as 3 match no tab. Example: states [1, 2,
			// 1, 5] under "已提交" keep the two state 1 records in their original order.
			if (status.equals("已提交")) {
				for (Examinee examinee : (ArrayList<Examinee>) appointmentList) {
					if (examinee.state == 1) {
						tmpList.add(examinee);
					}
				}
			} else if (status.equals("已受理")) {
				for (Examinee examinee : (ArrayList<Examinee>) appointmentList) {
					if (examinee.state == 2) {
						tmpList.add(examinee);
					}
				}
			} else if (status.equals("已取消")) {
				for (Examinee examinee : (ArrayList<Examinee>) appointmentList) {
					if (examinee.state == 4) {
						tmpList.add(examinee);
					}
				}
			} else if (status.equals("成功")) {
				for (Examinee examinee : (ArrayList<Examinee>) appointmentList) {
					if (examinee.state == 5) {
						tmpList.add(examinee);
					}
				}
			}
		}
		return tmpList;
	}

	/**
	 * Replaces the adapter's items with a fresh filter result, so status must be set before
	 * calling it.
	 */
	public void refreshList() {
		adapter.setItems(filterAppointments());
	}

	/**
	 * resetBottomTabs dims cancelled/finished first, then submitted is highlighted and accepted
	 * dimmed, leaving one of the four tabs highlighted.
	 */
	public void showSubmittedTab() {
		resetBottomTabs();
		submittedTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		acceptedTab
				.setTextColor(getResources().getColor(R.color.text_huise));
		submittedIndicator.setVisibility(View.VISIBLE);
		acceptedIndicator.setVisibility(View.GONE);
	}

	public void showAcceptedTab() {
		resetBottomTabs();
		submittedTab
				.setTextColor(getResources().getColor(R.color.text_huise));
		acceptedTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		submittedIndicator.setVisibility(View.GONE);
		acceptedIndicator.setVisibility(View.VISIBLE);
	}

	public void showCancelledTab() {
		resetTopTabs();
		cancelledTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		finishedTab.setTextColor(getResources().getColor(R.color.text_huise));
		cancelledIndicator.setVisibility(View.VISIBLE);
		finishedIndicator.setVisibility(View.GONE);
	}

	public void showFinishedTab() {
		resetTopTabs();
		cancelledTab
				.setTextColor(getResources().getColor(R.color.text_huise));
		finishedTab.setTextColor(getResources().getColor(R.color.all_bgcolor));
		cancelledIndicator.setVisibility(View.GONE);
		finishedIndicator.setVisibility(View.VISIBLE);
	}

	/**
	 * Dims cancelled and finished and hides their indicators; called by the submitted and accepted
	 * tabs.
	 */
	public void resetBottomTabs() {
		cancelledTab
				.setTextColor(getResources().getColor(R.color.text_huise));
		finishedTab.setTextColor(getResources().getColor(R.color.text_huise));
		cancelledIndicator.setVisibility(View.GONE);
		finishedIndicator.setVisibility(View.GONE);
	}

	/**
	 * Dims submitted and accepted and hides their indicators; called by the cancelled and finished
	 * tabs.
	 */
	public void resetTopTabs() {
		submittedTab
				.setTextColor(getResources().getColor(R.color.text_huise));
		acceptedTab.setTextColor(getResources().getColor(R.color.text_huise));
		submittedIndicator.setVisibility(View.GONE);
		acceptedIndicator.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		// In each tab case status is assigned before refreshList, so the filter runs on the newly
		// chosen label; the highlight is updated afterward.
		switch (v.getId()) {
		case R.id.comm_back:
			this.GotoParentAcitivity();
			break;
		case R.id.mymakel_Submitted:
			status = "已提交";
			refreshList();
			showSubmittedTab();
			break;
		case R.id.mymakel_ccepted:
			status = "已受理";
			refreshList();
			showAcceptedTab();
			break;
		case R.id.mymakel_mCancel:
			status = "已取消";
			refreshList();
			showCancelledTab();
			break;
		case R.id.mymakel_mfinish:
			status = "成功";
			refreshList();
			showFinishedTab();
			break;
		}
	}

	/**
	 * Expects a non-null card whose show data, when present, is a RecordListTask; its records
	 * become appointmentList and are filtered by the current status straight away. A card without
	 * show data is stored but leaves the list unchanged.
	 */
	public void setAppoinMent(ActivityCard13 card) {
		AppoinMent = card;
		AppoinMent = AppoinMent;
		if (AppoinMent.showdata != null) {
			showData = (RecordListTask) AppoinMent.showdata;
			appointmentList = showData.records;
			adapter.setItems(filterAppointments());
		}
	}
}
