// Stand-in for the Baidu Map SDK (v3.x) interface
// com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener, which is not served here.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
	void onGetGeoCodeResult(GeoCodeResult result);

	void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
