// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.navi.NaviPara, which is not served here:
// start and end of a route.
package com.baidu.mapapi.navi;

import com.baidu.mapapi.model.LatLng;

public class NaviPara {
	public LatLng startPoint;
	public LatLng endPoint;
}
