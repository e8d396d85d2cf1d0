/*
 * Abstract base for statistics collection, holding handset, session and network objects created on
 * construction. Subclasses implement init and set enabled. logEvent and getSessionId delegate to
 * sessionStore.
 */
package com.base.hkw.stats;

import android.content.Context;

import com.base.hkw.achievedata.handsetinfo;
import com.base.hkw.activitystate.ActivityDataCenter;
import com.base.hkw.session.SessionStore;
import com.base.hkw.network.NetworkMonitor;

public abstract class StatsCollector {
	protected boolean enabled = false;
	public handsetinfo handsetInfo = new handsetinfo();
	public SessionStore sessionStore = new SessionStore();
	public NetworkMonitor networkMonitor = new NetworkMonitor();
	/**
	 * Starts null and is assigned outside this class.
	 */
	public ActivityDataCenter reportListener = null;
	public abstract void init(Context context,handsetinfo handsetinfo);
	public boolean isEnabled(){
		return enabled;
	}
	public void logEvent(int type,String des,String value,boolean iswifi,boolean ismobile){
		sessionStore.addEvent(type, des, value, iswifi, ismobile);
	}
	public String getSessionId(){
		return sessionStore.getSessionId();
	}
}
