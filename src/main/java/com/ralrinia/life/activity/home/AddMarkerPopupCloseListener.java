/*
 * Dismisses the map dialog on click; the null check makes a click harmless when no dialog has been
 * created.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class AddMarkerPopupCloseListener implements View.OnClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerPopupCloseListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mapDialog!= null)
            activity.mapDialog.dismiss();
    }
}
