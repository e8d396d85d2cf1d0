/*
 * Handles the exit control of the add-marker map. It first navigates back to the parent screen,
 * then releases the map view's drawing cache and animations and removes markers and overlays.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class AddMarkerExitClickListener implements View.OnClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerExitClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.GotoParentAcitivity();
        if (activity.mapView != null) {
            activity.mapView.destroyDrawingCache();
            activity.mapView.clearAnimation();
        }
        // Markers tracked by markerManager are cleared before baiduMap.clear() removes every
        // overlay from the map.
        if (activity.baiduMap != null) {
            activity.markerManager.clearMarkers();
            activity.baiduMap.clear();
        }
        // This only asks the JVM to collect the released map objects; collection is not
        // guaranteed.
        System.gc();
    }
}
