// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.SDKInitializer, which is not served here
// (AAR with a native map engine). There is no engine to start: it keeps the context it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	static Context context;

	public static void initialize(Context context) {
		SDKInitializer.context = context;
	}
}
