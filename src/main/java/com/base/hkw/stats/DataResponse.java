/*
 * Reply to a request: its source, a code (0 for success), a message, and named values.
 */
package com.base.hkw.stats;

import java.util.HashMap;

/**
 * 请求的回复：code 0 为成功，其他为错误码，message 为错误说明。
 */
public class DataResponse {
	public String source;
	public int code = 0;
	public String message = "";
	private HashMap<String, Object> values = new HashMap<String, Object>();

	public DataResponse(String source) {
		this.source = source;
	}

	public void setError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	/**
	 * Returns null for a key that was never put.
	 */
	public Object get(String key) {
		return values.get(key);
	}
}
