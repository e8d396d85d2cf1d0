/*
 * Returns from the detail map to the parent screen by calling GotoParentAcitivity on click.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class DetailMapBackClickListener implements View.OnClickListener {

    final BaiduMapDetailActivity activity;

    DetailMapBackClickListener(BaiduMapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.GotoParentAcitivity();
    }
}
