// Stand-in for the Baidu Location SDK (locSDK 4.x) interface com.baidu.location.BDLocationListener,
// which is not served here: receives the fixes a LocationClient delivers.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
