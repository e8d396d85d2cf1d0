/*
 * Holds the terminate reply: rawRoot and detail both come from the reply's "root" object.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;
import com.project.hkw.model.Examinee;

public class BookTerminateResult extends BaseResponse{
	public int totalProperty;
	public String rawRoot;
	final BookTerminateRequest owner;
	public Examinee detail = new Examinee();
	
	public BookTerminateResult(BookTerminateRequest owner){
		this.owner = owner;
	}
	
	/**
	 * Appends totalProperty to the base text; BookTerminateRequest.parse never sets it, so it
	 * stays at its default of 0.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(", totalProperty= ");
		sb.append(totalProperty);
		return sb.toString();
	}
}
