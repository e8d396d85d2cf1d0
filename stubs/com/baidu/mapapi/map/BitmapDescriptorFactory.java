// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.BitmapDescriptorFactory, which is not
// served here.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resId) {
		return new BitmapDescriptor(resId, null);
	}

	public static BitmapDescriptor fromView(View view) {
		return new BitmapDescriptor(0, view);
	}
}
