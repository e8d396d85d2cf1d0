package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

/**
 * Holds a page of user evaluations. items receives UserEvaluation objects, listJson holds the raw
 * root text, and toString adds totalCount to the base description.
 */
public class UserEvaluationListResponse extends BaseResponse {
	final UserEvaluationListRequest owner;
	public int totalCount;
	public String listJson;
	/**
	 * Created in the constructor, so it is empty but never null before parse runs.
	 */
	public ArrayList items;
	public UserEvaluationListResponse(UserEvaluationListRequest owner) {
		super();
		items = new ArrayList();
		this.owner = owner;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", totalProperty= ");
		sb.append(totalCount);
		return sb.toString();
	}
}
