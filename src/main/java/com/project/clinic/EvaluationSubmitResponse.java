package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

/**
 * Carries the code and message of an evaluation submission and links back to the request that
 * produced it.
 */
public class EvaluationSubmitResponse extends BaseResponse {
	final EvaluationSubmitRequest request;

	public EvaluationSubmitResponse(EvaluationSubmitRequest request) {
		super();
		this.request = request;
	}
	
}
