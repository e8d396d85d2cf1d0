/*
 * Holds a buyer-detail reply: the raw root text, and a Relation that starts empty and is replaced
 * when code is 0.
 */
package com.project.clinic;

import com.project.hkw.model.Relation;
import com.project.hkw.api.response.BaseResponse;

public class BuyerDetailResponse extends BaseResponse {

	public Relation detail = new Relation();
	public String root;

	final BuyerDetailRequest outer;

	public BuyerDetailResponse(BuyerDetailRequest outer) {
		super();
		this.outer = outer;
	}

}
