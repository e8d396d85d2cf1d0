/*
 * Closes the activity's marker dialog when its close view is clicked, and leaves the map and
 * marker state untouched.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class AddMarkerCloseClickListener implements View.OnClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerCloseClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.markerDialog.dismiss();
    }
}
