package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

/**
 * Carries the code and message of a send-verification-code call and links back to its request.
 */
public class SendVerifyCodeResponse extends BaseResponse {
	final SendVerifyCodeRequest request;

	public SendVerifyCodeResponse(SendVerifyCodeRequest request) {
		super();
		this.request = request;
	}
	
}
