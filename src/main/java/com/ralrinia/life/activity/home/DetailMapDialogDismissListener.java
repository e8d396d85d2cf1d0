/*
 * Dismisses the detail map's dialog on click, and does nothing when mapDialog has not been
 * created.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class DetailMapDialogDismissListener implements View.OnClickListener {

    final BaiduMapDetailActivity activity;

    DetailMapDialogDismissListener(BaiduMapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mapDialog!= null)
            activity.mapDialog.dismiss();
    }
}
