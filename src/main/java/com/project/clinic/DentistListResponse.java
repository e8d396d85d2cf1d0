/*
 * Result of a dentist list query: the server's total count, the parsed ExamDetailInfo entries in
 * teams, and the raw list JSON text.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class DentistListResponse extends BaseResponse {
	public int totalProperty;
	public ArrayList teams;
	public String list;

	final DentistListRequest request;
	
	public DentistListResponse(DentistListRequest req) {
		this.teams = new ArrayList();
		this.request = req;
	}
	
	@Override
	public String toString() {
		return super.toString() + ", totalProperty= " + this.totalProperty;
	}
}
