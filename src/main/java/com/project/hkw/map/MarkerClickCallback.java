package com.project.hkw.map;

import android.os.Bundle;

/**
 * 点击 Marker 时的回调
 */
public interface MarkerClickCallback {
	/**
	 * Receives the Bundle passed as extraInfo to addMarker for the clicked marker.
	 */
	public void onMarkerInfo(Bundle info);
}
