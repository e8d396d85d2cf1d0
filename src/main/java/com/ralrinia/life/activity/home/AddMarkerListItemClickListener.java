/*
 * Opens the detail screen for a shop chosen from the marker dialog's list, then closes the dialog.
 */
package com.ralrinia.life.activity.home;

import android.view.View;
import android.widget.AdapterView;

class AddMarkerListItemClickListener implements AdapterView.OnItemClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerListItemClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position indexes shopList directly, so the list must be shown in the same
        // order as shopList.
        activity.GotoOtherActivity("AKEY_ConMedical_Detail", activity.shopList.get(i).shopId);
        activity.markerDialog.dismiss();
    }
}
