// Stand-in for the Baidu Location SDK (locSDK 4.x) class com.baidu.location.BDLocation, which is not
// served here: one location fix, filled by the stand-in LocationClient.
package com.baidu.location;

public class BDLocation {
	double latitude;
	double longitude;
	float radius;
	String city;
	String addrStr;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	/** null unless the client's option asked for the address. */
	public String getCity() {
		return city;
	}

	/** null unless the client's option asked for the address. */
	public String getAddrStr() {
		return addrStr;
	}
}
