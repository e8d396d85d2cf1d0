/*
 * Starts walking directions in the Baidu Map app from the user's coordinates to the selected shop,
 * then closes the map dialog.
 */
package com.ralrinia.life.activity.home;

import android.content.Intent;
import android.view.View;

import java.net.URISyntaxException;

class AddMarkerNavigateClickListener implements View.OnClickListener {

    final BaiduMapaddmarkerActivity activity;

    AddMarkerNavigateClickListener(BaiduMapaddmarkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 构建 导航参数
        try {
            // The bdapp intent URI carries the origin as latitude,longitude and the destination as
            // the shop's name and coordinates. It also sets walking mode and uses the shop address
            // as the region, with every value concatenated as it is.
            String uri = "intent://map/direction?origin=latlng:" + activity.latitude + "," + activity.longitude +
                    "|name:我的位置+&destination=name:" + activity.shopName + "|latlng:" + activity.shopLatitude + "," + activity.shopLongitude +
                    "&mode=walking&region=" + activity.shopAddress +
                    "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";

            Intent intent = Intent.getIntent(uri);
            activity.startActivity(intent); // 启动调用
        } catch (URISyntaxException e) {
            // A URI that cannot be parsed is only logged, and the dialog is still dismissed below.
            e.printStackTrace();
        }
        activity.mapDialog.dismiss();
    }
}
