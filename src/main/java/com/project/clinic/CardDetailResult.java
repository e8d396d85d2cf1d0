/*
 * Collects the AdvanceRecord objects parsed by CardDetailRequest, together with the raw "root"
 * JSON text.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class CardDetailResult extends BaseResponse{
	public int totalProperty;
	public String rawList;
	final CardDetailRequest owner;
	public ArrayList records = new ArrayList();
	
	public CardDetailResult(CardDetailRequest owner){
		this.owner = owner;
	}
	
	/**
	 * Appends totalProperty, which CardDetailRequest.parse leaves at 0.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(", totalProperty= ");
		sb.append(totalProperty);
		return sb.toString();
	}
}
