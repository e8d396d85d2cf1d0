/*
 * Builds the URL that changes an additional card's status and parses the code and message the
 * server returns. setCardStatus must supply all six values first, because getUrl appends every one
 * of them unconditionally and as given.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class CardStatusRequest extends ApiRequest {
	String cardId; // 当前附属卡ID
	String operation;
	String cardPwd; // 当前附属卡密码
	String cardNo; // 附属卡卡号
	String verifyCode; // 验证码
	String mcPwd; // 卡密码

	public CardStatusRequest() {
		this.response = new CardStatusResponse(this);
	}

	/*
	 * 更改附属卡状态
	 */
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/additionalCard/changeCardStatus.action?cardId=");
		sb.append(this.cardId);
		sb.append("&operation=");
		sb.append(this.operation);
		sb.append("&cardPw=");
		sb.append(this.cardPwd);
		sb.append("&cardNO=");
		sb.append(this.cardNo);
		sb.append("&verifyCode=");
		sb.append(this.verifyCode);
		sb.append("&mcPwd=");
		sb.append(this.mcPwd);
		return sb.toString();
	}

	/**
	 * The OP argument is stored as operation and sent as the operation parameter. The arguments
	 * come in the same order in which getUrl appends them to the URL.
	 */
	public void setCardStatus(String cardId, String OP, String cardPwd, String cardNo, String verifyCode, String mcPwd) {
		this.cardId = cardId;
		this.operation = OP;
		this.cardPwd = cardPwd;
		this.cardNo = cardNo;
		this.verifyCode = verifyCode;
		this.mcPwd = mcPwd;
	}

	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		CardStatusResponse resp = (CardStatusResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
	}
}
