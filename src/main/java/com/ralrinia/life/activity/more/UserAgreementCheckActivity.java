/*
 * Shows the user agreement read-only in a WebView under a titled header, with a back button that
 * leads to the parent screen. initViews fills the view fields that initData and initEvents then
 * use, so those two must run after it.
 */
package com.ralrinia.life.activity.more;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;

/**
 * 查看用户协议（更多页进入），只读，没有同意勾选和下一步
 */
public class UserAgreementCheckActivity extends TitledActivity {

	private TextView titleView;
	
	private ImageView backButton;
	
	private WebView webView;
	
	@Override
	public void ShowAcitivityUI(ActivityDataList data) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement_check);
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.user_agreement_check_root));
		titleView = (TextView) findViewById(R.id.comm_titleid);
		backButton = (ImageView) findViewById(R.id.comm_back);
		webView = (WebView) findViewById(R.id.user_agreement_check_webview);
		
		backButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// Wide viewport plus overview mode makes the page lay out at its own viewport width and
		// open zoomed out to fit the screen width.
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	@Override
	public void initEvents() {
		titleView.setText("用户协议");
		webView.loadUrl("http://test.example/m/c/agreement.html");
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered here, and any other click is ignored.
		if (v == backButton) {
			GotoParentAcitivity();
		}
	}
}
