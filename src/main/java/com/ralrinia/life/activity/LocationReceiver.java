/*
 * Baidu location callback that forwards each fix's city, latitude, longitude and address to
 * LoginActivity.saveLocation, which stores them and stops the location client.
 */
package com.ralrinia.life.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class LocationReceiver implements BDLocationListener
{
	final LoginActivity loginActivity;
	
	public LocationReceiver(LoginActivity loginActivity)
	{
		this.loginActivity = loginActivity;
	}
	
    @Override
    public void onReceiveLocation(BDLocation location)
    {
		this.loginActivity.saveLocation(location.getCity(),location.getLatitude(),location.getLongitude(),location.getAddrStr());
    }
}
