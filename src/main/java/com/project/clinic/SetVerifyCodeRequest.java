/*
 * Sends a card number and password to the verification-code setting endpoint and copies the
 * reply's code and message into its response. setCredentials must be called before getUrl, or both
 * values go out as "null".
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class SetVerifyCodeRequest extends ApiRequest {
	public SetVerifyCodeRequest() {
		response = new SetVerifyCodeResponse(this);
	}

	private String cardNo;
	private String password;
	public void setCredentials(String cardNo, String password){
		this.cardNo = cardNo;
		this.password = password;
	}
	
	@Override
	public String getUrl() {
		// This is the only request here built on apiHost; all the others use webHost.
		StringBuilder sb = new StringBuilder(ServerConnectManager.apiHost);
		sb.append("/hmp/settingVerifyCode.action?");
		sb.append("mcNO=");
		sb.append(this.cardNo);
		sb.append("&password=");
		sb.append(this.password);
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);

		SetVerifyCodeResponse setVerifyCodeResponse = (SetVerifyCodeResponse)this.response;
		setVerifyCodeResponse.code = sr.getInt("code");
		setVerifyCodeResponse.message = sr.getString("message"); 
	}
}
