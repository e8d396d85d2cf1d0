/*
 * Shows the user agreement in a WebView and gates the next step on agreement. initViews finds the
 * views and initData applies the WebView settings. initEvents disables the next button and loads
 * the page only when a network is available, otherwise it shows a toast. Tapping the check area
 * toggles the box and the next button together, and next opens the activation activity.
 */
package com.ralrinia.life.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.activity.base.TitledActivity;

public class UserAgreementActivity extends TitledActivity
{
	// 页面的主要UI
	private View checkArea;
	private View bottomLayout;
	
	private WebView webView;

	private CheckBox agreeCheckBox;
	private Button nextButton;
	
	private TextView titleView;
	private ImageView backButton;
	
	public @ActivityData("DKEY_UserInfo") ActivityCard8 userInfoData;
	
	// 用户协议地址
	private String agreementUrl;
	
	public void setUserInfoData(ActivityCard8 userInfoData)
	{
		this.userInfoData = userInfoData;
	}
	
	@Override
	public void ShowAcitivityUI(ActivityDataList ResulList)
	{
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
	}
	
	@Override
	public void initViews()
	{
		ScreenAdapter.adaptTree(findViewById(R.id.user_agreement_root));
		backButton = (ImageView) findViewById(R.id.comm_back);		
		titleView = (TextView) findViewById(R.id.comm_titleid);
		webView = (WebView) findViewById(R.id.user_agreement_webview);
		bottomLayout = findViewById(R.id.user_agreement_bottom);
		checkArea = findViewById(R.id.user_agreement_check_area);
		agreeCheckBox = (CheckBox) findViewById(R.id.user_agreement_image_check);
		nextButton = (Button) findViewById(R.id.user_agreement_next);
		
	
		backButton.setOnClickListener(this);
		checkArea.setOnClickListener(this);
		nextButton.setOnClickListener(this);

	}
	
	//设置协议网页显示
    private void setupWebView(){  
    	final WebSettings settings = webView.getSettings();
		// Single-column layout, a wide viewport and overview mode fit the page to the screen
		// width, zoom controls are enabled, and page navigation is handled by
		// AgreementWebViewClient.
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setBuiltInZoomControls(true);
		webView.setWebViewClient(new AgreementWebViewClient(this));		
    }
		
	// 检测网络可用			
	private Boolean isNetworkAvailable()
	{
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// unavailable.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	@Override
	public void initData()
	{
		setupWebView();
	}

	@Override
	public void initEvents()
	{	
		// The next button starts disabled on every initEvents call and is enabled only by checking
		// the box through the check area.
		nextButton.setEnabled(false);
		titleView.setText("用户协议");
		// 使用webview显示条款
		if(isNetworkAvailable())
		{
			agreementUrl = "http://test.example/m/c/agreement.html";
			webView.loadUrl(agreementUrl);
		}
		else
		{
			Toast.makeText(UserAgreementActivity.this, "没有网络", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == this.checkArea)
		{
			// The box state and the button state are flipped together so that they stay in step.
			if(agreeCheckBox.isChecked())
			{
				agreeCheckBox.setChecked(false);
				nextButton.setEnabled(false);
			}
			else
			{
				agreeCheckBox.setChecked(true);
				nextButton.setEnabled(true);
			}
		}
		else if (v == nextButton)
		{
			// Reaching this branch means the box was checked, since a disabled button does not
			// deliver clicks.
			GotoOtherActivity("AKEY_Activation","0");
		}
		else if(v== backButton)
		{
			this.GotoParentAcitivity();
		}
	}
}
