/*
 * Status result of a booking update, linked back to the request that fills it.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class BookUpdateResponse extends BaseResponse {
	final BookUpdateRequest request;
	
	public BookUpdateResponse(BookUpdateRequest req) {
		this.request = req;
	}
}
