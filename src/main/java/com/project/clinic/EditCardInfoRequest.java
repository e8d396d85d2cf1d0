/*
 * Builds the call that edits an additional card's phone number or password and records the reply's
 * code and message. getUrl always sends cardId, mcPwd and verifyCode, and it adds mobilePhone and
 * new_password only when they are non-empty.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class EditCardInfoRequest extends ApiRequest {
	public EditCardInfoRequest() {
		response = new EditCardInfoResponse(this);
	}

	String cardId;
	String mcPwd;
	String newPassword;
	String mobilePhone;
	String verifyCode;
	public void setCardInfo(String cardId, String mcPwd, String newPassword, String mobilePhone, String verifyCode){
		this.cardId = cardId;
		this.mcPwd = mcPwd;
		this.newPassword = newPassword;
		this.mobilePhone = mobilePhone;
		this.verifyCode = verifyCode;
	}
	
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/additionalCard/editCardInfo.action?");
		sb.append("cardId=");
		sb.append(this.cardId);
		sb.append("&mcPwd=");
		sb.append(this.mcPwd);
		// mobilePhone and newPassword must not be null, because equals is called on them. An empty
		// string leaves that parameter out, so with newPassword "" only mobilePhone is added.
		if (!this.mobilePhone.equals("")){
			sb.append("&mobilePhone=");
			sb.append(this.mobilePhone);
		}
		if (!this.newPassword.equals("")){
		// The query key is new_password, which differs from the field name.
		sb.append("&new_password=");
		sb.append(this.newPassword);
		}
		sb.append("&verifyCode=");
		sb.append(this.verifyCode);
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);
		EditCardInfoResponse editCardInfoResponse = (EditCardInfoResponse)this.response;
		editCardInfoResponse.code = sr.getInt("code");
		editCardInfoResponse.message = sr.getString("message"); 
	}
}
