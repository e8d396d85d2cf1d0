/*
 * Shows parcel tracking for an order. initViews and initData build the views and a
 * LogisticsAdapter. setActivity_LookLoggers then unpacks a ShopInfoTask into receiver, shop and
 * waybill text and a sorted list of tracking logs. ShowAcitivityUI does nothing here, so all
 * content arrives through that setter. The back icon returns to the parent screen.
 */
package com.ralrinia.life.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.Attachment;
import com.project.hkw.model.ContactInfo;
import com.project.hkw.model.Location2;
import com.project.hkw.model.Note;
import com.project.hkw.model.Relation;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.mine.adapter.LogisticsAdapter;
import com.ralrinia.life.activitycard.ActivityCard24;
import com.ralrinia.life.model.show.ShopInfoTask;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class LogisticsTrackingActivity extends TitledActivity{

	private ImageView backButton;
	private TextView titleView;
	private ListView listView;
	private LogisticsAdapter adapter;
	private TextView buyerNameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView orderNumberView;
	private TextView shopNameView;
	private TextView contactPhoneView;
	private TextView noDataView;
	
	/**
	 * These four fields hold parts of the last ShopInfoTask passed to the setter. After sorting,
	 * lolist is the same list object the adapter shows.
	 */
	private Relation logisticsInfo;
	private ArrayList waybills;
	public ArrayList lolist;
	public Note mShopdetail;
	
	@ActivityData("DKEY_LookLoggers")
	public ActivityCard24 activity_LookLoggers;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList activityshows) {
	}

	/**
	 * Parses text of the form yyyy-MM-dd HH:mm, starting at the first character. With a
	 * ParsePosition, this SimpleDateFormat overload returns null rather than throwing when the
	 * text does not match. A new formatter is built on every call.
	 */
	public Date parseDate(String str_date) {
		ParsePosition pos = new ParsePosition(0);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str_date, pos);
	}
	
	
	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.logistics_tracking_root));
		backButton=(ImageView)findViewById(R.id.comm_back);
		titleView=(TextView)findViewById(R.id.comm_titleid);
		listView=(ListView)findViewById(R.id.logisticst_listview);
		buyerNameView=(TextView)findViewById(R.id.logistics_buyname);
		phoneView=(TextView)findViewById(R.id.logistics_phonenumber);
		addressView=(TextView)findViewById(R.id.logistics_address);
		orderNumberView=(TextView)findViewById(R.id.logistics_business_id);
		shopNameView=(TextView)findViewById(R.id.logistics_shop_name);
		contactPhoneView=(TextView)findViewById(R.id.contact_phone);
		noDataView=(TextView)findViewById(R.id.show_no_data);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		adapter=new LogisticsAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void initEvents() {
		titleView.setText("物流跟踪");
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
		setContentView(R.layout.activity_logistics_tracking);
	}
	
	/**
	 * Writes noDataView, orderNumberView and the adapter, so initViews and initData must have run
	 * first. A card with null showdata is stored but changes nothing on screen.
	 */
	public void setActivity_LookLoggers(ActivityCard24 newvalue){
		activity_LookLoggers = newvalue;
		if(activity_LookLoggers.showdata!=null)
		{
			// The show data must be a ShopInfoTask or the cast throws. logs must be non-null,
			// since its size is read right away.
			ShopInfoTask data=(ShopInfoTask) activity_LookLoggers.showdata;
			logisticsInfo=data.relation;
			waybills=data.parcels;
			lolist=data.logs;
			mShopdetail=data.note;
			if(lolist.size()==0){
				noDataView.setVisibility(View.VISIBLE);
			}else{
				// The sort reorders logs in place, so the data object holding it sees the new
				// order too.
				Collections.sort(lolist,new LogisticsTrackingComparator(this));
				// The waybill number comes from the first parcels entry, so parcels needs at
				// least one entry whenever logs has any.
				orderNumberView.setText("运单编号:"+((Attachment)waybills.get(0)).courierNumber);
				adapter.setItems(lolist);
				noDataView.setVisibility(View.GONE);
			}
			// Receiver, contact and note are read regardless of whether the tracking list was
			// empty.
			Location2 loggerDetail=logisticsInfo.location;
			ContactInfo contactInfo=logisticsInfo.contact;
			// Labels are built by string concatenation, so a null title, mobile, buyer, contact or
			// address shows as the text null after its prefix.
			shopNameView.setText("商家名称:"+mShopdetail.title);
			contactPhoneView.setText("联系电话:"+mShopdetail.mobile);
			buyerNameView.setText("收货人:"+loggerDetail.buyer);
			phoneView.setText("电话号码:"+loggerDetail.contact);
			addressView.setText("收货地址:"+loggerDetail.address);
		}
		 
	}
}
