package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

/**
 * Carries the code and message of a card-info edit and links back to the request that produced it.
 */
public class EditCardInfoResponse extends BaseResponse {
	final EditCardInfoRequest request;

	public EditCardInfoResponse(EditCardInfoRequest request) {
		super();
		this.request = request;
	}
	
}
