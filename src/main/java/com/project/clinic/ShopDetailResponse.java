/*
 * Holds the retail shop detail result. shop is null until a successful parse sets it, totalCount
 * comes from totalProperty, and toString adds totalCount to the base description.
 */
package com.project.clinic;

import com.project.hkw.model.Restaurant;
import com.project.hkw.api.response.BaseResponse;

public class ShopDetailResponse extends BaseResponse {
	final ShopDetailRequest owner;
	public int totalCount;
	private String placeholder = "";
	/**
	 * Callers must check for null, because this is only assigned when the reply's code is 0.
	 */
	public Restaurant shop;
	
	public ShopDetailResponse(ShopDetailRequest owner) {
		super();
		this.owner = owner;	
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", totalProperty=");
		sb.append(totalCount);
		return sb.toString();
	}
}
