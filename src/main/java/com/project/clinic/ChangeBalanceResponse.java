package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

/**
 * Carries the code and message of a balance change and links back to the request that produced it.
 */
public class ChangeBalanceResponse extends BaseResponse {
	final ChangeBalanceRequest request;

	public ChangeBalanceResponse(ChangeBalanceRequest request) {
		super();
		this.request = request;
	}
}
