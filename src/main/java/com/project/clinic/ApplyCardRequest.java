/*
 * Collects the fields of an additional-card application, turns them into an ampersand-joined
 * parameter string, and reads the JSON reply's code and message into the ApplyCardResponse created
 * with it. Callers fill the fields through setApplication before calling buildParams. getUrl
 * returns only the endpoint with no query string, unlike the other card requests here, which
 * append their values to the address.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApplyCardRequest extends ApiRequest {
	public ApplyCardRequest() {
		// The response is created here so that parse can cast this.response to ApplyCardResponse.
		response = new ApplyCardResponse(this);
	}
	String attachmentUrls;
	String mobilePhone;
	String cardBalance;
	String memberId;
	String addressee;
	String addresseeContact;
	String province;
	String city;
	String district;
	String address;
	String postcode;
	String mcPwd;
	String verifyCode;
	public void setApplication(String attachmentUrls, String mobilePhone, String cardBalance, String memberId, String addressee, String addresseeContact,
			String province, String city, String district, String address, String postcode, String mcPwd, String verifyCode) {
		this.attachmentUrls = attachmentUrls;
		this.mobilePhone = mobilePhone;
		this.cardBalance = cardBalance;
		this.memberId = memberId;
		this.addressee = addressee;
		this.addresseeContact = addresseeContact;
		this.province = province;
		this.city = city;
		this.district = district;
		this.address = address;
		this.postcode = postcode;
		this.mcPwd= mcPwd;
		this.verifyCode = verifyCode;
	}
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/additionalCard/apply.action");
		return sb.toString();
	}
	
	/**
	 * Each pair is prefixed with "&", so the result itself starts with "&". Only attachmentUrls,
	 * addressee and address pass through encode; for example, an address "No 5" becomes "No+5". A
	 * null field appears as the text "null", because string concatenation turns null into that
	 * word.
	 */
	public String buildParams(){
		StringBuilder sb = new StringBuilder();
		sb.append("&attachmentURLs="+encode(this.attachmentUrls));
		sb.append("&mobilePhone="+this.mobilePhone);
		sb.append("&cardBalance="+this.cardBalance);
		sb.append("&memberId="+this.memberId);
		sb.append("&addressee="+encode(this.addressee));
		sb.append("&addresseeContact="+this.addresseeContact);
		sb.append("&province="+this.province);
		sb.append("&city="+this.city);
		sb.append("&district="+this.district);
		sb.append("&address="+encode(this.address));
		sb.append("&postcode="+this.postcode);
		sb.append("&mcPwd="+this.mcPwd);
		sb.append("&verifyCode="+this.verifyCode);
				
		return sb.toString();
	}

	/**
	 * Percent-encodes a value as UTF-8 and returns null for null input. Every Java platform must
	 * support UTF-8, so the fallback that returns the raw value is not expected to run.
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

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);

		ApplyCardResponse applyCardResponse = (ApplyCardResponse)this.response;
		// Only code and message are taken from the reply; nothing else in it is kept.
		applyCardResponse.code = sr.getInt("code");
		applyCardResponse.message = sr.getString("message"); 
		
	}
}
