// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.search.geocode.GeoCodeResult, which is
// not served here. The app reads nothing from it.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
