/*
 * A request from a screen to the app: the caller key, the command name, and named parameters.
 */
package com.base.hkw.stats;

import java.util.Hashtable;

/**
 * 界面向APP发出的请求：command 对应 com.base.hkw.achieve.<command>_achieve，参数以名存放。
 */
public class ActivityParamMap extends Hashtable<String, Object> {
	public String caller;
	public String command;

	public ActivityParamMap(String caller, String command) {
		this.caller = caller;
		this.command = command;
	}

	// Hashtable 不收 null，空值以 "" 存放
	@Override
	public synchronized Object put(String key, Object value) {
		// Only the value is replaced; a null key still throws from Hashtable.
		return super.put(key, value == null ? "" : value);
	}
}
