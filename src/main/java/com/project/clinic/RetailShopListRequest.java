/*
 * Queries retail shops for a city, optionally narrowed and paged by a ShopFilter, and parses the
 * reply into Restaurant items plus a total count. setParams stores the city and the filter. getUrl
 * always sends cityId and adds each non-null filter field, and parse fills the
 * RetailShopListResponse created in the constructor.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Restaurant;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RetailShopListRequest extends ApiRequest {
	public RetailShopListRequest() {
		// Unlike most requests here, this response is built without a back-reference to the
		// request.
		response = new RetailShopListResponse();
	}

	@Override
	public String getUrl() {
		StringBuilder urlBuilder = new StringBuilder(ServerConnectManager.webHost);
		urlBuilder.append("/loadRetailShop.action?cityId=");
		urlBuilder.append(this.cityId);
		// A null filter sends only cityId. Within a filter, each null field is skipped; for
		// example, cityId "5" with only search "tea shop" and limit 10 set gives
		// "?cityId=5&search=tea+shop&limit=10".
		if (this.filter != null) {
			if (this.filter.teamId != null) {
				urlBuilder.append("&team.teamId=");
				urlBuilder.append(this.filter.teamId);
			}
			if (this.filter.rsCategory != null) {
				urlBuilder.append("&rsCategory=");
				// Only rsCategory and search are encoded; the other filter values are appended as
				// they are.
				urlBuilder.append(encode(this.filter.rsCategory));
			}
			if (this.filter.district != null) {
				urlBuilder.append("&district=");
				urlBuilder.append(this.filter.district);
			}
			if (this.filter.search != null) {
				urlBuilder.append("&search=");
				urlBuilder.append(encode(this.filter.search));
			}
			if (this.filter.orderBy != null) {
				urlBuilder.append("&orderBy=");
				urlBuilder.append(this.filter.orderBy);
			}
			if (this.filter.orderVector != null) {
				urlBuilder.append("&orderVector=");
				urlBuilder.append(this.filter.orderVector);
			}
			if (this.filter.listSort != null) {
				urlBuilder.append("&listSort=");
				urlBuilder.append(this.filter.listSort);
			}
			if (this.filter.start != null) {
				urlBuilder.append("&start=");
				urlBuilder.append(this.filter.start);
			}
			if (this.filter.limit != null) {
				urlBuilder.append("&limit=");
				urlBuilder.append(this.filter.limit);
			}
		}
		return urlBuilder.toString();
	}

	private static String encode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	/**
	 * Both fields are set by setParams. If setParams is never called, getUrl sends "cityId=null"
	 * and no filter parameters.
	 */
	private ShopFilter filter;
	private String cityId;
	public void setParams(String cityId, ShopFilter filter) {
		this.cityId = cityId;
		this.filter = filter;
	}
	
	@Override
	public void parse(String r) {
		JsonReader jr = new JsonReader(r);

		RetailShopListResponse extShopListResponse = (RetailShopListResponse)this.response;
		extShopListResponse.code = jr.getInt("code");
		extShopListResponse.message = jr.getString("message"); 
		
		if (extShopListResponse.code == 0) 
		{
			// totalProperty is copied into totalCount only when code is 0.
			extShopListResponse.totalCount = jr.getInt("totalProperty"); 
			// The raw list text is stored in the response's package-private placeholder field.
			extShopListResponse.placeholder = jr.getString("list");

			List<JsonReader> array = jr.getObjectList("list");
			if (array != null) 
			{
			final int n = array.size();
			for (int i = 0; i < n; i++) 
			{
				JsonReader record = array.get(i);

				Restaurant item = new Restaurant();
				// Each record is passed to a new Restaurant's fromRecord before the item is
				// appended. items is not cleared, so parsing twice appends twice.
				item.fromRecord(record);

				extShopListResponse.items.add(item);
			}
			}
		}
	}
		
}
