/*
 * Holds the reply to an AddMemberRequest: the base code and message, plus the memberId text that
 * parse copies in.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class AddMemberResponse extends BaseResponse {

	final AddMemberRequest outer;
	public String memberId;

	public AddMemberResponse(AddMemberRequest outer) {
		super();
		this.outer = outer;
	}

}
