/*
 * Holds the outcome of an additional-card application and keeps a reference to the request that
 * created it.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class ApplyCardResponse extends BaseResponse {
	final ApplyCardRequest request;

	public ApplyCardResponse(ApplyCardRequest request) {
		super();
		this.request = request;
	}

}
