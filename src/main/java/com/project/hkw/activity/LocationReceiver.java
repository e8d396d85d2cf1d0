/*
 * Forwards each location fix to WelComeActivity.saveLocation with its city, latitude, longitude
 * and address string. saveLocation then stops the client.
 */
package com.project.hkw.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 实现实时位置回调监听
 */
public class LocationReceiver implements BDLocationListener {
	final WelComeActivity welcomeActivity;

	public LocationReceiver(WelComeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		welcomeActivity.saveLocation(location.getCity(),
				location.getLatitude(), location.getLongitude(),
				location.getAddrStr());

	}

}
