/*
 * Carries only the base code and message for a DeleteMemberRequest, plus a link back to that
 * request.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class DeleteMemberResponse extends BaseResponse {

	final DeleteMemberRequest outer;

	public DeleteMemberResponse(DeleteMemberRequest outer) {
		super();
		this.outer = outer;
	}

}
