// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.search.geocode.GeoCoder, which is not
// served here (a geocoding web service). The app only creates one and registers its listener; no
// search is ever asked of it.
package com.baidu.mapapi.search.geocode;

public class GeoCoder {
	OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}
}
