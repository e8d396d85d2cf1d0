/*
 * Builds the balance-change call for an additional card, with card id, operation, password, amount
 * and verification code in the query string. It copies the reply's code and message into its
 * ChangeBalanceResponse. setBalanceChange must run before getUrl, or each unset field is appended
 * as the text "null".
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class ChangeBalanceRequest extends ApiRequest {
	public ChangeBalanceRequest() {
		response = new ChangeBalanceResponse(this);
	}

	String cardId;
	String operation;
	String mcPwd;
	String amount;
	String verifyCode;

	public void setBalanceChange(String cardId, String operation, String mcPwd, String amount, String verifyCode){
		this.cardId = cardId;
		this.operation = operation;
		this.mcPwd = mcPwd;
		this.amount = amount;
		this.verifyCode = verifyCode;
	}

	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		// Values are appended without encoding, so they must already be valid in a query string;
		// for example, amount "50" yields "&amount=50".
		sb.append("/additionalCard/changeBalance.action?");
		sb.append("cardId=");
		sb.append(this.cardId);
		sb.append("&operation=");
		sb.append(this.operation);
		sb.append("&mcPwd=");
		sb.append(this.mcPwd);
		sb.append("&amount=");
		sb.append(this.amount);
		sb.append("&verifyCode=");
		sb.append(this.verifyCode);
				
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);
		ChangeBalanceResponse changeBalanceResponse = (ChangeBalanceResponse)this.response;
		changeBalanceResponse.code = sr.getInt("code");
		changeBalanceResponse.message = sr.getString("message"); 
	}
}
