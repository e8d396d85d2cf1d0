/*
 * Handles clicks on map markers. It reads the marker title to get a name and an id, shows the shop
 * panel, and opens an info window drawn from a button. The current-location marker gets a window
 * that ignores clicks, while a shop marker loads shop info and gets a window that opens the detail
 * screen. markerName and markerId stay on this listener, so the popup listeners read the values of
 * the last clicked marker.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ralrinia.life.R;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final BaiduMapaddmarkerActivity activity;

    MarkerClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    /**
     * These are written on each marker click and read later by MarkerPopupDetailClickListener.
     */
    String markerName,markerId;
    @Override
    public boolean onMarkerClick(Marker marker) {
        Button button = new Button(activity.getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        // 标题格式: 名称@zy@编号
        int index=marker.getTitle().indexOf("@zy@");
        markerName=marker.getTitle().substring(0,index);
        markerId =marker.getTitle().substring(index+"@zy@".length());
        try{
            button.setText(markerName);
        }
        catch (Exception e)
        {

        }
        button.setTextColor(activity.getResources().getColor(R.color.text_black));
        // This is the default state for a shop marker; the current-location branch below hides the
        // shop views again.
        activity.routeLayout.setVisibility(View.VISIBLE);
        activity.shopLayout.setVisibility(View.VISIBLE);
        activity.selectMapButton.setVisibility(View.VISIBLE);
        activity.locationText.setVisibility(View.GONE);
        LatLng position;
        position = marker.getPosition();
        if(markerName.equals("当前位置"))
        {
            activity.shopLayout.setVisibility(View.GONE);
            activity.selectMapButton.setVisibility(View.GONE);
            activity.locationText.setVisibility(View.VISIBLE);
            // Both branches build the window from the same button; only the vertical offset and
            // the click listener differ.
            activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), position, -100, new MarkerPopupEmptyClickListener(this));
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        }
        else
        {
            activity.updateShopInfo(markerId);
            activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), position, -47, new MarkerPopupDetailClickListener(this));
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        }
        // Returning true marks the click as handled.
        return true;
    }
}
