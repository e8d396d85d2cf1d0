/*
 * Holds a page of feedback: the total from the server, the raw root text, and the Link entries
 * parse appends to feedbacks.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class FeedbackListResponse extends BaseResponse {

	public int totalProperty;
	public String root;
	public ArrayList feedbacks = new ArrayList();

	final FeedbackListRequest outer;

	public FeedbackListResponse(FeedbackListRequest outer) {
		super();
		this.outer = outer;
	}

	/**
	 * Adds the totalProperty count to the base class's text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		builder.append(", totalProperty= ").append(totalProperty);
		return builder.toString();
	}

}
