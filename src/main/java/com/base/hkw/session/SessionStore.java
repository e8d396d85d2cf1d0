/*
 * Session state for one instance: a random UUID made once when the object is built, and events
 * written to logcat.
 */
package com.base.hkw.session;

import android.util.Log;

import java.util.UUID;

/**
 * 本次运行的会话：会话id与事件记录（type 0 信息，1 错误）。
 */
public class SessionStore {
	private String sessionId = UUID.randomUUID().toString();

	public void addEvent(int type, String des, String value, boolean iswifi, boolean ismobile) {
		if (type == 0) {
			// Type 0 logs at info level and any other type at warn level, as "des:value"; the two
			// network flags are not logged.
			Log.i("event", des + ":" + value);
		} else {
			Log.w("event", des + ":" + value);
		}
	}

	public String getSessionId() {
		return sessionId;
	}
}
