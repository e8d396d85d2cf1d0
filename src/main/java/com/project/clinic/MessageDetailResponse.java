/*
 * Holds a message-detail reply: the raw root text, and a Message2 that starts empty and is
 * replaced on code 0.
 */
package com.project.clinic;

import com.project.hkw.model.Message2;
import com.project.hkw.api.response.BaseResponse;

public class MessageDetailResponse extends BaseResponse {

	public Message2 message3 = new Message2();
	public String root;

	final MessageDetailRequest outer;

	public MessageDetailResponse(MessageDetailRequest outer) {
		super();
		this.outer = outer;
	}

}
