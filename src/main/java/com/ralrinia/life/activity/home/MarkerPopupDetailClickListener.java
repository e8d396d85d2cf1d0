/*
 * Opens the detail screen for the last clicked shop marker when its info window is tapped, reading
 * markerId from the marker listener at the moment of the tap.
 */
package com.ralrinia.life.activity.home;

import com.baidu.mapapi.map.InfoWindow;

class MarkerPopupDetailClickListener implements InfoWindow.OnInfoWindowClickListener {

    final MarkerClickListener listener;

    MarkerPopupDetailClickListener(MarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInfoWindowClick() {
        listener.activity.GotoOtherActivity("AKEY_ConMedical_Detail", listener.markerId);
    }
}
