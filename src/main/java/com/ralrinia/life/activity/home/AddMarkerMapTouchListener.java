/*
 * Any touch on the map switches the bottom panel back to the location-text state, hiding the shop
 * panel and the select-map button. This reverses what a shop marker click shows.
 */
package com.ralrinia.life.activity.home;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;

class AddMarkerMapTouchListener implements BaiduMap.OnMapTouchListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerMapTouchListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        activity.routeLayout.setVisibility(View.VISIBLE);
        activity.shopLayout.setVisibility(View.GONE);
        activity.selectMapButton.setVisibility(View.GONE);
        activity.locationText.setVisibility(View.VISIBLE);
    }
}
