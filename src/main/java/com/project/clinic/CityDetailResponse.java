/*
 * Holds a city detail result: the raw root JSON, totalProperty and a MerchantGroup that
 * CityDetailRequest.parse fills in place.
 */
package com.project.clinic;

import com.project.hkw.model.MerchantGroup;
import com.project.hkw.api.response.BaseResponse;

public class CityDetailResponse extends BaseResponse {
	final CityDetailRequest owner;
	public int totalProperty;
	public String rootData;
	public MerchantGroup detail = new MerchantGroup();
	
	public CityDetailResponse(CityDetailRequest request) {
		this.owner = request;
	}
	
}
