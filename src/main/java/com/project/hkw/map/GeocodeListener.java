/*
 * Forwards reverse geocoding results from the map SDK to the owning Geocoder's AddressCallback.
 * Forward geocode results are ignored.
 */
package com.project.hkw.map;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeocodeListener implements OnGetGeoCoderResultListener
{
	final Geocoder owner;
	
	GeocodeListener(Geocoder geocoder) {
		this.owner = geocoder;
	}
	
	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		
	}
	
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
		String city = reverseGeoCodeResult.getAddressDetail().city;
		// With no callback set on the owner, the result is dropped.
		if (null != owner.callback) {
			owner.callback.onAddress(reverseGeoCodeResult.getAddress());
		}
	}
}
