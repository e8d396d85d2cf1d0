/*
 * Shows a titled screen that loads one fixed web page into a WebView. onCreate sets the layout.
 * initViews scales the view tree and looks up the title and web views. initEvents then sets the
 * title text and starts loading, so it needs initViews to have run first, or both fields are still
 * null.
 */
package com.ralrinia.life.activity.more;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;

public class JoinUsActivity extends TitledActivity {

	private TextView titleView23;
	
	private WebView webView;
	
	private String url;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList data) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_us);
	}

	@Override
	public void initViews() {
		View container = findViewById(R.id.join_us_root);
		ScreenAdapter.adaptTree(container);

		titleView23 = (TextView) findViewById(R.id.comm_titleid);
		
		webView = (WebView) findViewById(R.id.user_joinus_webview);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initEvents() {
		
		titleView23.setText("加入我们");
		
		// The page address is set only here, and nothing else on this screen changes it.
		url = "http://test2.company.example/m/c/recruitment.html";
		
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		
	}
}
