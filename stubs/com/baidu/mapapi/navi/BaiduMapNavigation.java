// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.navi.BaiduMapNavigation, which is not
// served here: like the SDK's web navigation it opens Baidu's web route page for the given points.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {
	public static void openWebBaiduMapNavi(NaviPara para, Context context) {
		String url = "http://api.map.baidu.com/direction?origin=" + para.startPoint.latitude + ","
				+ para.startPoint.longitude + "&destination=" + para.endPoint.latitude + ","
				+ para.endPoint.longitude + "&mode=driving&output=html";
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
