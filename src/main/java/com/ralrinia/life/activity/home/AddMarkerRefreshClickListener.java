/*
 * Calls the activity's startNavigation and then dismisses mapDialog, so the dialog closes whatever
 * navigation does.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class AddMarkerRefreshClickListener implements View.OnClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerRefreshClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startNavigation();
        activity.mapDialog.dismiss();
    }
}
