/*
 * Click handler for a shop address on the detail screen.
 */
package com.ralrinia.life.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 网点无坐标时点击地址: 地址是网址则用浏览器打开
 */
class ConvenientDetailMapClickListener implements View.OnClickListener {

    final ConvenientMedicalDetailActivity activity;

    ConvenientDetailMapClickListener(ConvenientMedicalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.shopData.rsAddress.indexOf("http://") != -1
                || activity.shopData.rsAddress.indexOf("https://") != -1) {
            Intent intent = new Intent();
            // The view action lets the system pick an app for the link, usually a browser.
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(activity.shopData.rsAddress));
            activity.startActivity(intent);
        }
    }
}
