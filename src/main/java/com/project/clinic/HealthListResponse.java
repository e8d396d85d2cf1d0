/*
 * Result of a health article page: items holds CollectNews entries and list holds the raw JSON
 * text. toString adds totalProperty to the base text.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class HealthListResponse extends BaseResponse {
	public int totalProperty;
	public ArrayList items;
	public String list;

	final HealthListRequest request;
	
	public HealthListResponse(HealthListRequest req) {
		this.items = new ArrayList();
		this.request = req;
	}
	
	@Override
	public String toString() {
		return super.toString() + ", totalProperty= " + this.totalProperty;
	}
}
