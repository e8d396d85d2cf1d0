// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.map.Overlay, which is not served here:
// what BaiduMap.addOverlay returns.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
