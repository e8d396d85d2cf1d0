/*
 * Holds a login reply and, when code is 0, the AgentInfo user built from it.
 */
package com.project.clinic;

import com.project.hkw.model.AgentInfo;
import com.project.hkw.api.response.BaseResponse;

public class LoginResponse extends BaseResponse {

	public AgentInfo user;

	final LoginRequest outer;

	public LoginResponse(LoginRequest outer) {
		super();
		this.outer = outer;
	}

	@Override
	public String toString() {
		// With no user, only the base text and a trailing comma are returned.
		String value = "";
		if (user != null) {
			value = user.toString();
		}

		return super.toString() + "," + value;
	}

}
