/*
 * Login screen that, besides taking a card number and password, starts a Baidu location request
 * and a one-time version check. Location fixes arrive through LocationReceiver into saveLocation,
 * which writes them to the "UserCity" preferences and then stops the client after the first fix it
 * delivers. On a login click it clears cached selection keys in the "login_name" preferences and
 * validates the fields. It then remembers the card number, queues a LoginOperator through
 * adduseroperate and stores the credential hash with saveCredentials. initEvents marks the account
 * as logged out whenever it runs.
 */
package com.ralrinia.life.activity;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.util.Md5Util;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.account.AccountManager;
import com.ralrinia.life.operator.operate.LoginOperator;

public class LoginActivity extends TitledActivity
{	
	
	private EditText usernameEdit;
	private EditText passwordEdit;
	private Button loginButton;
	private TextView titleView;
	private ImageView backButton;
	
	public GeofenceClient mGeofenceClient;
	public Vibrator mVibrator;
	private LocationClient mLocClient;
	public LocationReceiver mMyLocationListener;	
	private boolean isVersionUpdate = true;
	
	/**
	 * Read by VersionCheckTask, which may swap this URL's scheme and host for the hkw.server
	 * system property.
	 */
	static String versionUrl = "http://appdown.example/app/version/app.html";
	
	@Override
	public void ShowAcitivityUI(ActivityDataList ResulList)
	{
		 for(BaseActivityShowData data : ResulList.Datalist)
		 {
			 BaseActivityData BaseActivityData = data.showdata;
			
			 if(BaseActivityData == null)
			 {
				break;
			 }
			 
			 // 用户信息
			 if(BaseActivityData instanceof ActivityCard8)
			 {
				 
			 }
			 
		 }
	}
	
	// 配置百度定位
	private void configureLocation()
	{
		// High-accuracy mode with gcj02 coordinates and address lookup turned on, so the address
		// string passed to saveLocation is filled in.
		LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
	}
	
	public void saveLocation(String cityname,Double Latitude,Double longitude,String CurrentPostion)
	{
		// 根据定位信息来设置定位城市地址
		SharedPreferences sharedPreferences = this.getSharedPreferences("UserCity",Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		
		// Values are stored as strings; the Double coordinates become text by concatenation, so
		// 39.9 is stored as "39.9".
		editor.putString("loction_cityname", cityname);
        editor.putString("loction_latitude",Latitude + "" );
        
        editor.putString("loction_Longitude",longitude + "");
        editor.putString("loction_currentposition", CurrentPostion);
		// commit writes synchronously before the client is stopped, so the fix is already saved
		// when this method returns.
		editor.commit();
		
		// 停止定位
		mLocClient.stop();
	}
	
	/** 记录卡号及卡号与密码拼接后的散列 */
	public void saveCredentials(String mobile,String password)
	{
		// Uses the same "UserCity" file and keys that LogoutClickListener empties on logout.
		SharedPreferences sharedPreferences = this.getSharedPreferences("UserCity",Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();
		
		editor.putString("McNonew", mobile);
        editor.putString("Passwordnew",Md5Util.md5(mobile + password));
		editor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void onDestroy()
	{
		// The client does not exist if initViews never ran, hence the null check before stopping
		// it.
		if (mLocClient != null)
			mLocClient.stop();
		super.onDestroy();
	}

	@Override
	public void initViews()
	{
		// 获取地图定位客户端
		mLocClient = new LocationClient(this.getApplicationContext());
		// 初始位置监听器
		mMyLocationListener = new LocationReceiver(this);
        //注册监听函数
        mLocClient.registerLocationListener(mMyLocationListener);
        mGeofenceClient = new GeofenceClient(getApplicationContext());
        mVibrator = (Vibrator)getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        
		ScreenAdapter.adaptTree(findViewById(R.id.login_root));
		backButton = (ImageView) findViewById(R.id.comm_back);	
		titleView = (TextView) findViewById(R.id.comm_titleid);		
		usernameEdit = (EditText) findViewById(R.id.login_username);
		passwordEdit = (EditText) findViewById(R.id.login_password);
		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(this);
		
		backButton.setOnClickListener(this);
		// Options are set before start() so the first request already uses them; onClick repeats
		// both steps to ask for a fresh fix on login.
		configureLocation();
		    
        //初始化的时候就开启了定位
        mLocClient.start();
	}

	@Override
	public void initData()
	{
	}
	
	@Override
	public boolean interceptBack()
	{
		this.GotoParentAcitivity();
		return true;
	}
	
	@Override
	public void initEvents()
	{
		titleView.setText("登录");
		
		// Launches the update check on a background task the first time initEvents is called, and
		// never again for this instance.
		if(isVersionUpdate == true)
		{
			new VersionCheckTask(this).execute();	
			isVersionUpdate = false;
		}
		
		// Reads the card number that a previous login click stored under "name" once both fields
		// passed validation; the default is an empty string.
		SharedPreferences sp = getSharedPreferences("login_name", Activity.MODE_PRIVATE);
		String name = sp.getString("name", "");
		if (name != null)
		{
			usernameEdit.setText(name);
		}
		
		// 设为未登录状态
		AccountManager.getInstance().setLoggedIn(false);
	}

	@Override
	public void onBackPressed()
	{
		finish();
	}
	
	@Override
	public void onClick(View v)
	{
		if (v == loginButton)
		{
			// Restarting location here refreshes the stored position on every login click, even
			// one that fails validation below.
			configureLocation();
			mLocClient.start();
			SharedPreferences sharedPreferences = getSharedPreferences("login_name",
					Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			
			//用户点击登录按钮后，立刻清空缓存
			editor.putString("cityname", "");
			editor.putString("typename", "");
			editor.putString("ordername", "");
			
			editor.putString("pagecityname", "");
			editor.putString("pagetypename", "");
			editor.putString("pageordername", "");
						
			editor.putString("healthinfoname", "");
			
			editor.putString("chinesecityname", "");
			editor.putString("chineseordername", "");
			
			editor.putString("convencityname", "");
			editor.putString("convenientcityid", "");
			
			editor.putString("convengrade", "");
			editor.putString("conventype", "");
			
			// This first commit happens before the fields are checked, so the cached selections
			// are cleared even when a toast rejects the input.
			editor.commit();
			String username = usernameEdit.getText().toString();
			String password = passwordEdit.getText().toString();
			if (username.equals(""))
			{
				Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
			}
			else if (password.equals(""))
			{
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// The card number is saved only once both fields are non-empty, and before the
				// server has answered.
				editor.putString("name", username);
				editor.commit();
				LoginOperator operator = new LoginOperator();
				operator.cardNo = username;
				operator.password = password;
				adduseroperate(operator);
				
				// Credentials are stored right after the request is queued, without waiting for
				// its outcome.
				saveCredentials(username, password);
			}
		}
		else if(v== backButton)
		{
			this.GotoParentAcitivity();
		}
	}	
}
