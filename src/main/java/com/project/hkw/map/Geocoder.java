/*
 * Wraps a map SDK GeoCoder bound to a MapView. It registers a GeocodeListener that reports reverse
 * geocode addresses to the callback field.
 */
package com.project.hkw.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

public class Geocoder
{
	GeoCoder geoCoder = null;
	/**
	 * Created during field initialisation, before the constructor registers it with geoCoder.
	 */
	private OnGetGeoCoderResultListener listener = new GeocodeListener(this);
	BaiduMap map = null;
	AddressCallback callback;
	
	MapView mapView = null;
	
	public Geocoder(MapView mapView) {
		this.mapView = mapView;
		map = this.mapView.getMap();
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(listener);
	}
}
