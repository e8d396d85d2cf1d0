/*
 * Starts walking directions in the Baidu Map app from the user's coordinates to the shop held in
 * mRetailShop, then closes the map dialog.
 */
package com.ralrinia.life.activity.home;

import android.content.Intent;
import android.view.View;

class DetailMapNavigateClickListener implements View.OnClickListener {

    final BaiduMapDetailActivity activity;

    DetailMapNavigateClickListener(BaiduMapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 构建 导航参数
        try {
            // The destination name, coordinates and region come from mRetailShop's title,
            // latitude, longitude and address.
            String uri = "intent://map/direction?origin=latlng:" + activity.latitude + "," + activity.longitude +
                    "|name:我的位置+&destination=name:" + activity.mRetailShop.rsTitle + "|latlng:" + activity.mRetailShop.latitude + "," + activity.mRetailShop.longitude +
                    "&mode=walking&region=" + activity.mRetailShop.rsAddress +
                    "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            Intent intent = Intent.getIntent(uri);
            activity.startActivity(intent); // 启动调用
        } catch (Exception e) {
            // Catching Exception covers both a parse failure and startActivity failing when no app
            // handles the intent. Either way the error is logged and the dialog still closes.
            e.printStackTrace();
        }
        activity.mapDialog.dismiss();
    }
}
