/*
 * Builds the card activation URL from the public fields or from setActivationInfo, then reads the
 * reply's code and message into the ActivateCardResult that the constructor stored. Only idNo and
 * email go through encode; every other value is appended as it stands.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActivateCardRequest extends ApiRequest{
	public String mcNo;
	public String idNo;
	public String mobile;
	public String email;
	public String cvv2;
	/**
	 * The default of 2 leaves cvv2 out of the URL unless the type is set to 0.
	 */
	public int activationType = 2;
	
	public ActivateCardRequest(){
		response = new ActivateCardResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.apiHost);
		sb.append("/hmp/activateCard.action");
		sb.append("?mcNO=");
		sb.append(mcNo);
		sb.append("&idNo=");
		sb.append(encode(idNo));
		sb.append("&mobile=");
		sb.append(mobile);
		sb.append("&email=");
		sb.append(encode(email));
		// the CVV2 code is only sent for activation type 0
		if (activationType == 0) {
			sb.append("&cvv2=");
	        sb.append(cvv2);
        }
		sb.append("&type=");
		sb.append("android");
		
		return sb.toString();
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
	
	public void setActivationInfo(String mcNo, String idNo,String mobile,String email,int type,String cvv){
		this.mcNo = mcNo;
		this.idNo = idNo;
		this.mobile = mobile;
		this.email = email;
		this.activationType = type;
		this.cvv2 = cvv;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		// The cast holds because the constructor stored an ActivateCardResult in response.
		ActivateCardResult reslta = ((ActivateCardResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
	}
}
