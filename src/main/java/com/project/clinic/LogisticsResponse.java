/*
 * Holds a logistics reply: the raw content text, the Attachment parcels, and the ContactInfo log
 * lines from every parcel in one list.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class LogisticsResponse extends BaseResponse {

	public int totalProperty;
	public String content;
	public ArrayList parcels = new ArrayList();
	public ArrayList logs = new ArrayList();

	final LogisticsRequest outer;

	public LogisticsResponse(LogisticsRequest outer) {
		super();
		this.outer = outer;
	}

	/**
	 * Adds totalProperty to the base class's text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		builder.append(", totalProperty= ").append(totalProperty);
		return builder.toString();
	}

}
