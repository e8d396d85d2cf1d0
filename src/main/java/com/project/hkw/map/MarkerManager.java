/*
 * Places icon markers on a map view and clears them. Each marker's BitmapDescriptor is kept so
 * clearMarkers can recycle the icons after all overlays are removed. Clicks on markers reach the
 * listener field through a MarkerClickListener registered in the constructor.
 */
package com.project.hkw.map;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public class MarkerManager
{
	private BaiduMap map;
	private MapView mapView;
	private boolean enabled = true;
	private double lat = -1;
	private double lng = -1;

	private ArrayList descriptors;
	MarkerClickCallback listener;

	public MarkerManager(MapView mapView) {
		descriptors = new ArrayList();
		this.mapView = mapView;
		map = this.mapView.getMap();
		// 设置Marker点击监听者
		map.setOnMarkerClickListener(new MarkerClickListener(this));
	}

	public void clearMarkers() {
		if (null != map) {
			map.clear();
		}

		if (null != descriptors) {
			int size = descriptors.size();
			for (int i = 0; i < size; ++i) {
				BitmapDescriptor descriptor = (BitmapDescriptor)descriptors.get(i);
				// Icons are recycled only after map.clear has removed the markers that draw them.
				descriptor.recycle();
			}
			descriptors.clear();
		}
	}

	public void addMarker(Bundle extraInfo, double lat, double lng, int resId, String title, String desc) {
		if (null != map) {
			LatLng position = new LatLng(lat, lng);
			BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(resId);
			// The marker title joins title and desc with @zy@ between them; for example "Clinic"
			// and "Open" give "Clinic@zy@Open".
			MarkerOptions opt = new MarkerOptions().position(position).icon(bd).zIndex(9).draggable(false).title(title + "@zy@" + desc);
			Marker marker = (Marker)map.addOverlay(opt);
			marker.setExtraInfo(extraInfo);
			descriptors.add(bd);
		}
	}

}
