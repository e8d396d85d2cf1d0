/*
 * On click, runs the activity's startNavigation and then dismisses mapDialog.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class DetailMapResetClickListener implements View.OnClickListener {

    final BaiduMapDetailActivity activity;

    DetailMapResetClickListener(BaiduMapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startNavigation();
        activity.mapDialog.dismiss();
    }
}
