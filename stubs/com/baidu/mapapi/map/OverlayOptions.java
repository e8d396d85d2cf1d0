// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.OverlayOptions, which is not served
// here: what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
