/*
 * Entry screen: it starts a location request, fetches the city list in the background, then routes
 * the user. onCreate registers LocationReceiver and starts the Baidu client, whose first fix
 * reaches saveLocation, which stores it and stops the client. It opens the "phone" preferences and
 * creates cityList before CityListThread starts, since that thread fills cityList and reads it
 * through buildCityJson. With a splash delay of zero it routes at once; otherwise it shows the
 * welcome layout and SplashTimer makes the same choice when the delay ends.
 */
package com.project.hkw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;

import com.baidu.location.GeofenceClient;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.base.hkw.config.AppConstants;
import com.base.hkw.data.NodeList;
import com.project.hkw.model.MerchantGroup;
import com.project.hkw.routing.ActivityRouter;
import com.ralrinia.life.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 欢迎页面 */
public class WelComeActivity extends Activity {
	/**
	 * Filled by CityListThread; buildCityJson casts each element to MerchantGroup.
	 */
	ArrayList cityList;

	private LocationClient locationClient;
	public GeofenceClient mGeofenceClient;
	public LocationReceiver mMyLocationListener;
	public Vibrator mVibrator;

	private void configureLocation() {
		LocationClientOption locationClientOption = new LocationClientOption();
		locationClientOption
				.setLocationMode(LocationMode.Hight_Accuracy);// 定位模式:高精度
		locationClientOption.setCoorType("gcj02");// 返回的定位结果坐标类型为gcj02
		locationClientOption.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		locationClient.setLocOption(locationClientOption);

	}

	SharedPreferences sharedPrefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Converts each city with toParams and stores the list under "mCityInfoList", with
	 * lastUpdateTime as a decimal string under "updatetime", so it reads "0" before any successful
	 * fetch.
	 */
	public String buildCityJson() {
		NodeList jsonObj = new NodeList();
		List clist = new ArrayList();
		for (Iterator iter = cityList.iterator(); iter.hasNext();) {
			MerchantGroup pm = (MerchantGroup) iter.next();
			clist.add(pm.toParams());
		}
		jsonObj.putValuesIfAbsent("mCityInfoList", clist);
		jsonObj.putValueIfAbsent("updatetime", lastUpdateTime + "");

		return jsonObj.serialize();
	}

	/**
	 * Values are stored as strings built by concatenation, so a null Double is saved as "null".
	 * Readers must use these exact key spellings.
	 */
	public void saveLocation(String cityname, Double latitude,
			Double longitude, String position) {
		SharedPreferences userType = getSharedPreferences("UserCity",
				Context.MODE_PRIVATE);
		userType.edit()
				.putString("loction_cityname", cityname)
				.putString("loction_latitude", "" + latitude)
				.putString("loction_Longitude", "" + longitude)
				.putString("loction_currentposition", position).commit();

		// Stopping here keeps only the first fix received after start.
		locationClient.stop();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		locationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new LocationReceiver(this);
		locationClient.registerLocationListener(mMyLocationListener);
		mGeofenceClient = new GeofenceClient(getApplicationContext());
		mVibrator = (Vibrator) getApplicationContext().getSystemService(
				Context.VIBRATOR_SERVICE);

		configureLocation();
		locationClient.start();

		sharedPrefs = getSharedPreferences("phone", Activity.MODE_PRIVATE);
		// Must exist before the thread starts, because the thread adds to it.
		cityList = new ArrayList();
		new CityListThread(this).start();

		// This branch repeats SplashTimer.onFinish, so keep the two in step when changing the
		// routing.
		if (AppConstants.splashDelay == 0) {
			boolean runtimesetting = sharedPrefs.getBoolean("firststart", true);
			if (runtimesetting) {
				prefsEditor = sharedPrefs.edit();
				Intent intent = new Intent(WelComeActivity.this,
						AndyViewPagerActivity.class);
				startActivity(intent);

				prefsEditor.putBoolean("firststart", false);
				prefsEditor.commit();
				finish();

			} else {

				startActivity(ActivityRouter.newActivityIntent(this,
						ActivityRouter.getSplashActivityKey(), "0"));
				finish();
			}
		} else {

			// 等待期间显示欢迎页
			setContentView(R.layout.activity_project_welcome);
			// The interval equals the delay, so the timer is used only for its finish callback.
			SplashTimer sTimer = new SplashTimer(this, AppConstants.splashDelay,
					AppConstants.splashDelay);
			sTimer.start();
		}

	}

	/**
	 * Stays 0 until a fetch succeeds.
	 */
	long lastUpdateTime = 0;

}
