/*
 * Click handler that starts navigation to the shop in the Gaode (AMap) app, then closes the map
 * choice dialog.
 */
package com.ralrinia.life.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 高德地图导航到网点
 */
class DetailMapGaodeClickListener implements View.OnClickListener {

    final BaiduMapDetailActivity activity;

    DetailMapGaodeClickListener(BaiduMapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds an androidamap navi URI from the package name, the shop title and its
            // latitude and longitude; dev=0 and style=2 are passed as fixed values.
            String uri = "androidamap://navi?sourceApplication=" + activity.getPackageName()
                    + "&poiname=" + activity.mRetailShop.rsTitle
                    + "&lat=" + activity.mRetailShop.latitude + "&lon=" + activity.mRetailShop.longitude + "&dev=0&style=2";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Limits the intent to the Gaode map package, so if that app is missing startActivity
            // throws and the exception is only printed.
            intent.setPackage("com.autonavi.minimap");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether or not navigation started.
        activity.mapDialog.dismiss();
    }
}
