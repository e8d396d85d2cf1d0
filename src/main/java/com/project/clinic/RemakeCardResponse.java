package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

/**
 * Carries the code and message of a card remake and links back to the request that produced it.
 */
public class RemakeCardResponse extends BaseResponse {
	final RemakeCardRequest request;

	public RemakeCardResponse(RemakeCardRequest request) {
		super();
		this.request = request;
	}

}
