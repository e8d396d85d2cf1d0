// Stand-in for the Baidu Location SDK (locSDK 4.x) class com.baidu.location.LocationClient, which is
// not served here (AAR with native code). Instead of a device fix it delivers one taken from the Java
// system properties hkw.lat, hkw.lng, hkw.radius, hkw.city and hkw.addr (plain defaults below): start()
// posts it on the main Looper to every registered listener; stop() cancels a fix not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started)
				return;
			BDLocation location = new BDLocation();
			location.latitude = Double.parseDouble(System.getProperty("hkw.lat", "39.915"));
			location.longitude = Double.parseDouble(System.getProperty("hkw.lng", "116.404"));
			location.radius = Float.parseFloat(System.getProperty("hkw.radius", "50"));
			if (option.isNeedAddress) {
				location.city = System.getProperty("hkw.city", "北京市");
				location.addrStr = System.getProperty("hkw.addr", location.city);
			}
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		handler.removeCallbacks(deliver);
		handler.post(deliver);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}
}
