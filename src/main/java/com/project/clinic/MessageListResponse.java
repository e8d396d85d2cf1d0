/*
 * Holds the message list reply: the server total, the raw list text, and the Message2 entries
 * parse appends.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class MessageListResponse extends BaseResponse {

	public int totalProperty;
	public String list;
	public ArrayList messages = new ArrayList();

	final MessageListRequest outer;

	public MessageListResponse(MessageListRequest outer) {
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
