/*
 * Holds the card-list reply: cards collects the SupplementCardInfo objects appended by
 * AdditionalCardsByMcRequest.parse, and rawList keeps the list's JSON text.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class AdditionalCardsResult extends BaseResponse{
	public int totalProperty;
	public String rawList;
	final AdditionalCardsByMcRequest owner;
	public ArrayList cards = new ArrayList();
	
	public AdditionalCardsResult(AdditionalCardsByMcRequest owner){
		this.owner = owner;
	}
	
	/**
	 * Appends totalProperty, which AdditionalCardsByMcRequest.parse leaves at 0.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(", totalProperty= ");
		sb.append(totalProperty);
		return sb.toString();
	}
}
