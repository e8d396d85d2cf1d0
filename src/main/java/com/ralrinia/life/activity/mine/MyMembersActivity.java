/*
 * Shows the user's family members alongside their state 1 bookings and opens a screen for adding a
 * member. ShowAcitivityUI scans the delivered data for ActivityCard27 entries: an entry naming
 * another activity triggers navigation, otherwise its member list and bookings go to the adapter.
 * Clicking the add row navigates with the key and a mark of "0".
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.Examinee;
import com.project.hkw.model.Member;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.mine.adapter.MyMembersAdapter;
import com.ralrinia.life.activitycard.ActivityCard27;
import com.ralrinia.life.model.show.MobileListTask2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的家人页面
 */

public class MyMembersActivity extends TitledActivity {
	private TextView titleText;
	private ImageView backImage;
	private MyMembersAdapter adapter;
	private ListView memberList;
	private RelativeLayout addFamilyLayout;
	Member memberData;
	ArrayList familyMembers;
	public ArrayList mBookdetailList = new ArrayList();

	@Override
	public void ShowAcitivityUI(ActivityDataList activityData) {
		// Entries other than ActivityCard27 are skipped; the first entry whose show data is null
		// ends the whole scan, so later entries are never read.
		for (BaseActivityShowData baseActivityShowData : (List<BaseActivityShowData>) activityData.Datalist) {
			BaseActivityData baseActivityData = baseActivityShowData.showdata;
			if (baseActivityData == null)
				break;
			if (baseActivityData instanceof ActivityCard27) {
				ActivityCard27 myMembers = (ActivityCard27) baseActivityData;
				// A non-empty target key sends the user on with the card's data mark, and that
				// card's lists are not applied.
				if (myMembers.TrantoOtherActivitykey.length() > 0) {
					GotoOtherActivity(myMembers.TrantoOtherActivitykey,
							myMembers.TrantoOtherActivityDatamark);
					continue;
				}
				if (myMembers.showdata != null) {
					// This local shares its name with the ListView field and hides it inside this
					// block.
					MobileListTask2 memberList = (MobileListTask2) myMembers.showdata;
					familyMembers = memberList.mobileItems;
					mBookdetailList = memberList.items;
					ArrayList orderList = new ArrayList();
					// Only bookings in state 1 reach the adapter; for states [1, 3, 1] two items
					// are passed, while mBookdetailList keeps all three.
					for (Examinee item : (ArrayList<Examinee>) mBookdetailList) {
						if (item.state == 1) {
							orderList.add(item);
						}
					}
					adapter.setData(familyMembers, orderList);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_members);
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.my_members_root));
		backImage = (ImageView) findViewById(R.id.comm_back);
		titleText = (TextView) findViewById(R.id.comm_titleid);
		addFamilyLayout = (RelativeLayout) findViewById(R.id.my_members_addfamily);
		memberList = (ListView) findViewById(R.id.mymember_list);
		backImage.setOnClickListener(this);
		addFamilyLayout.setOnClickListener(this);
	}

	@Override
	public void initData() {
		adapter = new MyMembersAdapter(this);
		memberList.setAdapter(adapter);
		memberList.setOnItemClickListener(new MyMembersItemClickListener(this));
	}

	@Override
	public void initEvents() {
		titleText.setText("我的家人");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_back:
			GotoParentAcitivity();
			break;
		case R.id.my_members_addfamily:
			String key = "AKEY_AddMyMembers";
			GotoOtherActivity(key, "0");
			break;
		}
	}
}
