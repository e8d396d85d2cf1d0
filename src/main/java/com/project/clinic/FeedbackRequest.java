/*
 * Submits user feedback as query parameters and reads back code and message into FeedbackResult.
 * setFeedback fills the four text fields. getUrl percent-encodes each of them but sends the type
 * as stored.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FeedbackRequest extends ApiRequest{
	String username;
	String appellation;
	String contact;
	String content;
	/**
	 * setFeedback leaves this alone, so type=0 is sent unless the field is set directly.
	 */
	String feedbackType = "0";
	
	public FeedbackRequest(){
		response = new FeedbackResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/hmpFb/addFeedback.action?");
		sb.append("username=");
		sb.append(encode(username));
		sb.append("&appellation=");
		sb.append(encode(appellation));
		sb.append("&contact=");
		sb.append(encode(contact));
		sb.append("&content=");
		sb.append(encode(content));
		sb.append("&type=");
		sb.append(feedbackType);
		
		return sb.toString();
	}

	/**
	 * Turns "hi there" into "hi+there"; null stays null and is appended as "null", and the raw
	 * value is kept if UTF-8 is unsupported.
	 */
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
	
	public void setFeedback(String userName,String appellation,String contact,String content){
		this.username = userName;
		this.appellation = appellation;
		this.contact = contact;
		this.content = content;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		FeedbackResult reslta = ((FeedbackResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
	}
}
