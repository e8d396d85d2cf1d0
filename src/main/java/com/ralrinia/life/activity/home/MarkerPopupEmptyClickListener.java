/*
 * Handles clicks on the current-location info window; taps on it do nothing.
 */
package com.ralrinia.life.activity.home;

import com.baidu.mapapi.map.InfoWindow;

class MarkerPopupEmptyClickListener implements InfoWindow.OnInfoWindowClickListener {

    final MarkerClickListener listener;

    MarkerPopupEmptyClickListener(MarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInfoWindowClick() {
    }
}
