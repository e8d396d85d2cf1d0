/*
 * Holds the reply of AdditionalCardByIdRequest; card starts as an empty SupplementCardInfo until
 * parse replaces it.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;
import com.project.hkw.model.SupplementCardInfo;

public class AdditionalCardByIdResult extends BaseResponse{
	public int totalProperty;
	final AdditionalCardByIdRequest owner;
	public SupplementCardInfo card = new SupplementCardInfo();
	
	public AdditionalCardByIdResult(AdditionalCardByIdRequest owner){
		this.owner = owner;
	}
	
	/**
	 * Appends totalProperty to the base text; AdditionalCardByIdRequest.parse never sets it, so it
	 * keeps its int default of 0 there.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(", totalProperty= ");
		sb.append(totalProperty);
		return sb.toString();
	}
}
