/*
 * Holds the reply to a BookAddRequest: the base code and message set by parse, and an EmptyModel
 * result created with each response.
 */
package com.project.clinic;

import com.project.hkw.model.EmptyModel;
import com.project.hkw.api.response.BaseResponse;

public class BookAddResponse extends BaseResponse {

	public EmptyModel result = new EmptyModel();

	final BookAddRequest outer;

	public BookAddResponse(BookAddRequest outer) {
		super();
		this.outer = outer;
	}

}
