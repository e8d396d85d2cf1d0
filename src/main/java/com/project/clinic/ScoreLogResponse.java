/*
 * Point log result: items holds ConsumeEvent entries in reply order and root holds the raw JSON
 * text. It also references the request that fills it.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class ScoreLogResponse extends BaseResponse {
	public int totalProperty;
	public ArrayList items;
	public String root;

	final ScoreLogRequest request;

	public ScoreLogResponse(ScoreLogRequest req) {
		this.items = new ArrayList();
		this.request = req;
	}

	@Override
	public String toString() {
		return super.toString() + ", totalProperty= " + this.totalProperty;
	}
}
