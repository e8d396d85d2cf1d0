/*
 * Re-centres the map on the user's position. Setting autoCenter makes the next location fix
 * animate the map there, and gotoAddMarker is then called.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class AddMarkerLocateClickListener implements View.OnClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerLocateClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.autoCenter = true; //重新聚焦
        activity.gotoAddMarker();
    }
}
