package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

/**
 * Carries the code and message of a set-verification-code call and links back to its request.
 */
public class SetVerifyCodeResponse extends BaseResponse {
	final SetVerifyCodeRequest request;

	public SetVerifyCodeResponse(SetVerifyCodeRequest request) {
		super();
		this.request = request;
	}
	
}
