/*
 * Status result of a card status change, linked back to its request.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

public class CardStatusResponse extends BaseResponse {
	final CardStatusRequest request;

	public CardStatusResponse(CardStatusRequest req) {
		this.request = req;
	}
}
