// Stand-in for the Baidu Location SDK (locSDK 4.x) class com.baidu.location.LocationClientOption,
// which is not served here: the options a LocationClient locates with.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy
	}

	LocationMode locationMode = LocationMode.Hight_Accuracy;
	String coorType = "gcj02";
	boolean isNeedAddress = false;

	public void setLocationMode(LocationMode mode) {
		locationMode = mode;
	}

	public void setCoorType(String type) {
		coorType = type;
	}

	public void setIsNeedAddress(boolean need) {
		isNeedAddress = need;
	}
}
