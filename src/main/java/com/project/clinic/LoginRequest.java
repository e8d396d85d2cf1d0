/*
 * Logs a card holder in through the API host's login action and, on code 0, builds an AgentInfo
 * from the reply. setCredentials must run before getUrl, which puts the card number, password and
 * client in the query. parse then fills the LoginResponse, taking mcNo and password from this
 * request and the rest from the JSON reply.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginRequest extends ApiRequest {
	/**
	 * These fields are private, so they can only be set through setCredentials.
	 */
	private String mcNo;
	private String password;
	private String client;

	public LoginRequest() {
		response = new LoginResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.apiHost);
		stringBuilder.append("/hmp/login.action?mcNO=");
		stringBuilder.append(encode(mcNo));
		stringBuilder.append("&password=");
		stringBuilder.append(encode(password));
		stringBuilder.append("&client=");
		stringBuilder.append(encode(client));
		return stringBuilder.toString();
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

	public void setCredentials(String mcNo, String password, String client) {
		this.mcNo = mcNo;
		this.password = password;
		this.client = client;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);
		LoginResponse loginResponse = (LoginResponse) response;
		loginResponse.code = jsonReader.getInt("code");
		loginResponse.message = jsonReader.getString("message");

		// user stays null unless code is 0, so code must be checked before reading it;
		// LoginResponse.toString handles the null case.
		if (loginResponse.code == 0) {
			loginResponse.user = new AgentInfo();
			// The card number and password come from this request, not from the reply, so
			// AgentInfo holds exactly the credentials that were sent.
			loginResponse.user.mcNo = mcNo;
			loginResponse.user.mcPwd = password;
			// score, sex, idType, issuer, frozenReason and sessionId are read as ints; every other
			// copied field is a string.
			loginResponse.user.score = jsonReader.getInt("score");
			loginResponse.user.mobile = jsonReader.getString("mobile");
			loginResponse.user.agtName = jsonReader.getString("agtName");
			loginResponse.user.status = jsonReader.getString("status");
			loginResponse.user.unitName = jsonReader.getString("unitName");
			loginResponse.user.openBank = jsonReader.getString("openBank");
			loginResponse.user.accountName = jsonReader
					.getString("accountName");
			loginResponse.user.accountNum = jsonReader.getString("accountNum");
			loginResponse.user.addr = jsonReader.getString("addr");
			loginResponse.user.birthday = jsonReader.getString("birthday");
			loginResponse.user.sex = jsonReader.getInt("sex");
			loginResponse.user.staffNo = jsonReader.getString("staffNo");
			loginResponse.user.idType = jsonReader.getInt("idType");
			loginResponse.user.issuer = jsonReader.getInt("issuer");
			loginResponse.user.frozenReason = jsonReader.getInt("frozenReason");
			loginResponse.user.sessionId = jsonReader.getInt("sessionId");
			loginResponse.user.name = jsonReader.getString("name");
			loginResponse.user.nickName = jsonReader.getString("nickName");
			loginResponse.user.idNo = jsonReader.getString("idNo");
			loginResponse.user.defaultPwd = jsonReader.getString("defaultPwd");
		}
	}
}
