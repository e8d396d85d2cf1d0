/*
 * Account lookup result. card starts as an empty AccountSummary that UserInfoRequest.parse fills
 * in place, and toString appends totalProperty to the base text.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;
import com.project.hkw.model.AccountSummary;

public class UserInfoResponse extends BaseResponse {
	public int totalProperty;
	public AccountSummary card;
	private String extra = "";

	final UserInfoRequest request;

	public UserInfoResponse(UserInfoRequest req) {
		this.card = new AccountSummary();
		this.request = req;
	}

	@Override
	public String toString() {
		return super.toString() + ", totalProperty=" + this.totalProperty;
	}
}
