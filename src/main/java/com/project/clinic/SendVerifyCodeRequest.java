/*
 * Asks the server to send a verification code for a card and reads back only the reply's code and
 * message. setCredentials stores the card number and password before getUrl is called.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class SendVerifyCodeRequest extends ApiRequest {
	public SendVerifyCodeRequest() {
		response = new SendVerifyCodeResponse(this);
	}

	private String cardNo;
	private String password;
	public void setCredentials(String cardNo, String password){
		this.cardNo = cardNo;
		this.password = password;
	}
	
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		// The card number is appended unencoded under mcNO; calling getUrl before setCredentials
		// sends "mcNO=null".
		sb.append("/sendVerifyCode.action?");
		sb.append("mcNO=");
		sb.append(this.cardNo);
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);

		SendVerifyCodeResponse sendVerifyCodeResponse = (SendVerifyCodeResponse)this.response;
		sendVerifyCodeResponse.code = sr.getInt("code");
		sendVerifyCodeResponse.message = sr.getString("message"); 
	}
}
