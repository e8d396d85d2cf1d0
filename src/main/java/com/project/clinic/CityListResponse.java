/*
 * Holds the parsed city list: totalProperty, the list as raw JSON text and the MerchantGroup
 * objects built from it. toString adds totalProperty to the BaseResponse text.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class CityListResponse extends BaseResponse
{
	final CityListRequest owner;
	
	public int totalProperty;
	public String rootData;
	public ArrayList cities = new ArrayList();
	
	public CityListResponse(CityListRequest request) {
		this.owner = request;
	}
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder(String.valueOf(super.toString()));
		stringBuilder.append(", totalProperty= ").append(this.totalProperty);
		return stringBuilder.toString();
	}
}
