/*
 * Shows an info window above a tapped Baidu map marker. The marker's title is split into a name
 * and extra text, the name is drawn on a popup-styled button, and that button becomes the window.
 * The parts are kept in fields for the window's click listener, which receives this instance.
 */
package com.ralrinia.life.activity.home;

import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ralrinia.life.R;

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BaiduMapDetailActivity activity;
    /**
     * Both parts are overwritten on every marker tap, so they always describe the last tapped
     * marker.
     */
    String markerTitle;
    String markerSnippet;
    
    MapMarkerClickListener(BaiduMapDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public boolean onMarkerClick(Marker marker)
    {
        Button button = new Button(this.activity.getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        // the marker title holds the name and the extra text separated by "@zy@"
        int i = marker.getTitle().indexOf("@zy@");
        this.markerTitle = marker.getTitle().substring(0, i);
        // For "Clinic@zy@Extra" the title becomes "Clinic" and the snippet "Extra".
        this.markerSnippet = marker.getTitle().substring(i + "@zy@".length());
        try
        {
            button.setText(this.markerTitle);
        }
        catch (Exception e)
        {
        }
        button.setTextColor(this.activity.getResources().getColor(R.color.text_black));
        LatLng position = marker.getPosition();
        // The button is rendered to a bitmap, so later changes to it do not affect the shown
        // window. The -47 is the window's vertical offset from the marker position.
        this.activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), position, -47, new MapInfoWindowClickListener(this));
        this.activity.baiduMap.showInfoWindow(this.activity.infoWindow);
        // Returning true marks the tap as consumed.
        return true;
    }
}
