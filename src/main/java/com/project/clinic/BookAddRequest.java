/*
 * Posts one examinee booking to the web host's book/add action. getUrl gives a bare action URL,
 * and all parameters come from buildQuery instead. setParams has to run first, since buildQuery
 * calls book.toJson, and a null book throws NullPointerException.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Examinee;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BookAddRequest extends ApiRequest {

	String mcNo;
	String mcPwd;

	Examinee book;

	public BookAddRequest() {
		response = new BookAddResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/book/add.action");
		return stringBuilder.toString();
	}

	public void setParams(String mcNo, String mcPwd, Examinee book) {
		this.mcNo = mcNo;
		this.mcPwd = mcPwd;
		this.book = book;
	}

	public String buildQuery() {
		StringBuilder builder = new StringBuilder("");
		builder.append("mcNO=").append(mcNo);
		builder.append("&mcPwd=").append(mcPwd);
		builder.append("&bookDetail=");
		// The single booking's JSON is wrapped in square brackets to form a one-element array, and
		// only this value is URL-encoded. mcNo and mcPwd are appended without encoding.
		builder.append(encode("[" + book.toJson() + "]"));
		return builder.toString();
	}

	private static String encode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		BookAddResponse bookAddResponse = (BookAddResponse) response;
		// parse reads only code and message from the reply.
		bookAddResponse.code = jsonReader.getInt("code");
		bookAddResponse.message = jsonReader.getString("message");
		int result = bookAddResponse.code;
	}

}
