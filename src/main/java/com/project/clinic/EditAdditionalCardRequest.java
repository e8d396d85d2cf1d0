/*
 * Prepares an edit of a supplementary card application. setApplyInfo stores fourteen values,
 * getUrl returns a fixed endpoint with no query, and toQueryString renders the values as
 * name=value pairs. Of those values, only attachmentUrls, addressee and address are
 * percent-encoded. parse reads just code and message into EditAdditionalCardResult.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EditAdditionalCardRequest extends ApiRequest{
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
	String cardId;
	String verifyCode;
	
	public EditAdditionalCardRequest(){
		response = new EditAdditionalCardResult(this);
	}
	
	@Override
	public String getUrl() {
		// No parameters are added here; the form values come separately from toQueryString.
		String url = ServerConnectManager.webHost + "/additionalCard/additionalCard/editApply.action";
		return url;
	}

	public void setApplyInfo(String attachmentUrls, String mobilePhone,String cardBalance,String
			memberId,String addressee,String addresseeContact,String province,String city, String district,
			String address,String postcode, String mcPwd,String cardId, String verifyCode){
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
		this.mcPwd = mcPwd;
		this.cardId = cardId;
		this.verifyCode = verifyCode;
	}
	
	/**
	 * Every pair, including the first, starts with "&", giving
	 * "&attachmentURLs=...&mobilePhone=...", so a caller joining it to other text gets that
	 * leading separator. Null fields come out as the text "null".
	 */
	public String toQueryString() {
		StringBuilder sb = new StringBuilder();
		sb.append("&attachmentURLs=");
		sb.append(encode(attachmentUrls));
		sb.append("&mobilePhone=");
		sb.append(mobilePhone);
		sb.append("&cardBalance=");
		sb.append(cardBalance);
		sb.append("&memberId=");
		sb.append(memberId);
		sb.append("&addressee=");
		sb.append(encode(addressee));
		sb.append("&addresseeContact=");
		sb.append(addresseeContact);
		sb.append("&province=");
		sb.append(province);
		sb.append("&city=");
		sb.append(city);
		sb.append("&district=");
		sb.append(district);
		sb.append("&address=");
		sb.append(encode(address));
		sb.append("&postcode=");
		sb.append(postcode);
		sb.append("&mcPwd=");
		sb.append(mcPwd);
		sb.append("&cardId=");
		sb.append(cardId);
		sb.append("&verifyCode=");
		sb.append(verifyCode);
		return sb.toString();
	}

	/**
	 * null returns null, and the raw value is used if UTF-8 is unsupported; e.g. "Flat 3" becomes
	 * "Flat+3".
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
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		EditAdditionalCardResult reslta = ((EditAdditionalCardResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
	}
}
