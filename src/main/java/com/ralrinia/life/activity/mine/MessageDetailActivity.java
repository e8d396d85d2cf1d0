/*
 * Shows one message. Its title, post time and HTML body arrive through setMessageDetailData as an
 * ItemDetailTask, and the body is rendered in a WebView. Because the title bar text comes from
 * that data, initEvents sets nothing. The back icon returns to the parent, and the message title
 * view gets its own MessageDetailBackListener.
 */
package com.ralrinia.life.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.Message2;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard29;
import com.ralrinia.life.model.show.ItemDetailTask;

@SuppressLint("NewApi")
public class MessageDetailActivity extends TitledActivity {

	private ImageView backButton;
	private TextView titleView;
	private WebView contentWebView;
	private TextView timeView;
	@ActivityData("DKEY_MessageDetail")
	public ActivityCard29 messageDetailData;
	private TextView messageTitleView;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList activityshows) {
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.health_dialogdetail_root));
		backButton=(ImageView)findViewById(R.id.comm_back);
		titleView=(TextView)findViewById(R.id.dialogTitle_center);
		contentWebView=(WebView)findViewById(R.id.message_webView);
		timeView=(TextView)findViewById(R.id.messagetime);
		messageTitleView=(TextView)findViewById(R.id.comm_message_title);
		backButton.setOnClickListener(this);
		messageTitleView.setOnClickListener(new MessageDetailBackListener(this));
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initEvents() {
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
		setContentView(R.layout.activity_message_detail);
	}
	
	
	/**
	 * Needs initViews to have run. A card whose showdata is null is stored without touching the
	 * views. Otherwise the data must be an ItemDetailTask.
	 */
	public void setMessageDetailData(ActivityCard29 newvalue){
		messageDetailData = newvalue;
		String str_title;
		String str_time;
		String str_html;
		ItemDetailTask task = null;
		if(messageDetailData.showdata!=null)
		{
			task=(ItemDetailTask)messageDetailData.showdata;
			Message2 detail=task.info;
			str_title=detail.title;
			str_time=detail.postTime;
			str_html=detail.content;
			titleView.setText(str_title);
			timeView.setText(str_time);
			// The body is inserted as-is into a full HTML page. The page declares UTF-8, sets a
			// device-width viewport that blocks user zoom, and caps img width at 100% so images
			// shrink to the view. The base URL passed is null.
			contentWebView.loadDataWithBaseURL(
					null,
					"<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>"
							+ str_html + "</body></html>", "text/html",
					"utf-8", null);
			// The default font size is set after loading and applies to text that has no size of
			// its own.
			contentWebView.getSettings().setDefaultFontSize(15);
		}
	}
}
