/*
 * Sends raw bytes in one HTTP POST and returns the reply text, or null on any exception.
 */
package com.base.hkw.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUploader
{
	/**
	 * 以 POST 把图片字节作为请求体上传到 url（参数已在 url 的查询串里），返回服务器的应答文本；
	 * 上传失败时返回 null
	 */
	public static String upload(String url, byte[] data) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/octet-stream");
			// Declares the exact body length up front, so the body is streamed with a
			// Content-Length header and not buffered.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			// A status of 400 or above reads the error stream, so a server error reply still comes
			// back as text and not as null.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				reply.write(buffer, 0, n);
			in.close();
			// The reply bytes are decoded as UTF-8 whatever charset the server declares.
			return reply.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The connection is released on success and on failure.
			if (conn != null)
				conn.disconnect();
		}
	}
}
