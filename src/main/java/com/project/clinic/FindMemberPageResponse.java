/*
 * Holds a member page: the server total, the raw root text in the package-private rootData, and
 * the Member entries appended by parse.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class FindMemberPageResponse extends BaseResponse {

	public int totalProperty;
	String rootData;
	public ArrayList members = new ArrayList();

	final FindMemberPageRequest outer;

	public FindMemberPageResponse(FindMemberPageRequest outer) {
		super();
		this.outer = outer;
	}

}
