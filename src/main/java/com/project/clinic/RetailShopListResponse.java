/*
 * Holds the retail shop result. items receives Restaurant objects, totalCount the reported total,
 * placeholder the raw list text, and toString adds totalCount to the base description.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class RetailShopListResponse extends BaseResponse {
	String placeholder = "";

	public int totalCount;
	public ArrayList items = new ArrayList();

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", totalProperty=");
		sb.append(totalCount);
		return sb.toString();
	}
}
