/*
 * Standalone point log result built by ScoreLogs.parseScoreLogs. It has the same fields as
 * ScoreLogResponse but no request reference.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class ScoreLogResult extends BaseResponse {
	public int totalProperty;
	public ArrayList items;
	public String root;
	
	public ScoreLogResult() {
		this.items = new ArrayList();
	}
	
	@Override
	public String toString() {
		return super.toString() + ", totalProperty= " + this.totalProperty;
	}
}
