/*
 * Holds the result of a single shop lookup. rootJson keeps the reply's root text, shop starts as
 * an empty Note that parse replaces on success, and toString appends totalCount.
 */
package com.project.clinic;

import com.project.hkw.model.Note;
import com.project.hkw.api.response.BaseResponse;

public class ShopDetailByIdResponse extends BaseResponse {
	final ShopDetailByIdRequest owner;
	
	public int totalCount;
	public String rootJson;
	/**
	 * shop is non-null from the start, so readers get an empty Note rather than null when the
	 * lookup fails.
	 */
	public Note shop = new Note();
	
	public ShopDetailByIdResponse(ShopDetailByIdRequest owner) {
		super();
		this.owner = owner;
	}
	

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", totalProperty= ");
		sb.append(totalCount);
		return sb.toString();
	}
}
