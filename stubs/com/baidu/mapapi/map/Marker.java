// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.Marker, which is not served here: a
// marker on the map, shown by the stand-in MapView as a view whose content description is its title.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
	final LatLng position;
	final String title;
	final View view;
	private Bundle extraInfo;

	Marker(MarkerOptions options, View view) {
		position = options.position;
		title = options.title;
		this.view = view;
		view.setContentDescription(title);
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
