// Stand-in for the Baidu Location SDK (locSDK 4.x) class com.baidu.location.GeofenceClient, which is
// not served here. The app only creates one.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
	final Context context;

	public GeofenceClient(Context context) {
		this.context = context;
	}
}
