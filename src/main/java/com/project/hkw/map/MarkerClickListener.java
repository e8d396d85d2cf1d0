/*
 * Relays marker clicks to the MarkerManager's MarkerClickCallback, handing it the Bundle that
 * addMarker stored on the marker.
 */
package com.project.hkw.map;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener
{
	final MarkerManager owner;
	
	MarkerClickListener(MarkerManager markerManager) {
		this.owner = markerManager;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		boolean ret = false;
		Bundle bundle = marker.getExtraInfo();
		
		if (null != owner.listener) {
			owner.listener.onMarkerInfo(bundle);
			// Reports the click as handled only when a callback received it.
			ret = true;
		}
		
		return ret;
	}
}
