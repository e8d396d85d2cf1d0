/*
 * Fetches a URL with GET and returns the whole body as bytes.
 */
package com.base.hkw.net.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil
{
	/**
	 * GET 请求 url，返回响应内容；状态码不是 200 时返回 null
	 */
	public static byte[] getBytes(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Anything but exactly 200, such as 204 or a 304, gives null and not an empty array.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			return readAll(conn.getInputStream());
		} finally {
			// Disconnects whether the body was read, null was returned or an IOException was
			// thrown.
			conn.disconnect();
		}
	}

	/**
	 * Copies the stream in 4096-byte chunks until end of stream, and closes the stream even if a
	 * read fails.
	 */
	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		try {
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
