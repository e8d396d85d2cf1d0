/*
 * Builds the card remake call, with card id, password, recipient name and contact, address parts,
 * postcode and verification code in the query string, then reads the reply's code and message.
 * setRemakeCard fills the fields that getUrl reads; any field left unset is appended as the text
 * "null".
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RemakeCardRequest extends ApiRequest {
	public RemakeCardRequest(){
		response = new RemakeCardResponse(this);
	}
	
	String cardId;
	String mcPwd;
	String addressee;
	String addresseeContact;
	String province;
	String city;
	String district;
	String address;
	String postcode;
	String verifyCode;
	public void setRemakeCard(String cardId, String mcPwd, String addressee, String addresseeContact, String province,
			String city, String district, String address, String postcode, String verifyCode) {
		this.cardId = cardId;
		this.mcPwd = mcPwd;
		this.addressee = addressee;
		this.addresseeContact = addresseeContact;
		this.province = province;
		this.city = city;
		this.district = district;
		this.address = address;
		this.postcode = postcode;
		this.verifyCode= verifyCode;
	}
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/additionalCard/remakeCard.action?");
		sb.append("cardId=");
		sb.append(this.cardId);
		sb.append("&mcPwd=");
		sb.append(this.mcPwd);
		sb.append("&addressee=");
		// addressee and address are URL-encoded so that spaces and reserved characters in them
		// stay within one parameter; for example, "Room 3" becomes "Room+3". The other values are
		// appended as they are.
		sb.append(encode(this.addressee));
		sb.append("&province=");
		sb.append(this.province);
		sb.append("&city=");
		sb.append(this.city);
		sb.append("&district=");
		sb.append(this.district);
		sb.append("&address=");
		sb.append(encode(this.address));
		sb.append("&addresseeContact=");
		sb.append(this.addresseeContact);
		sb.append("&postcode=");
		sb.append(this.postcode);
		sb.append("&verifyCode=");
		sb.append(this.verifyCode);
		
		return sb.toString();
	}

	/**
	 * Percent-encodes a value as UTF-8 and returns null for null input. The
	 * UnsupportedEncodingException branch is not expected to run, because UTF-8 is always
	 * supported.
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
		RemakeCardResponse remakeCardResponse = (RemakeCardResponse)this.response;
		// Only code and message are read from the reply.
		remakeCardResponse.code = sr.getInt("code");
		remakeCardResponse.message = sr.getString("message"); 
	}
}
