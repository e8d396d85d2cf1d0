/*
 * Receives location fixes and draws each one as the user's location on the map. It recentres the
 * map once after autoCenter has been set, so autoCenter acts as a one-shot flag shared with the
 * activity and the locate button.
 */
package com.ralrinia.life.activity.home;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class AddMarkerLocationListener implements BDLocationListener {

  final BaiduMapaddmarkerActivity activity;

  public AddMarkerLocationListener(BaiduMapaddmarkerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    // A fix with no location, or one that arrives after mapView has been cleared, is dropped.
    if (location == null || activity.mapView == null)
      return;
    MyLocationData locData =
        new MyLocationData.Builder()
            .accuracy(location.getRadius())
            // 固定方向，顺时针0-360
            .direction(100)
            .latitude(location.getLatitude())
            .longitude(location.getLongitude()).build();
    activity.baiduMap.setMyLocationData(locData);
    if (activity.autoCenter) {
      // The flag is cleared before animating, so later fixes only move the location dot and not
      // the camera.
      activity.autoCenter=false;
      MapStatusUpdate msu =
          MapStatusUpdateFactory.newLatLng(new LatLng(location
              .getLatitude(), location.getLongitude()));
      activity.baiduMap.animateMapStatus(msu);
    }
  }
}
