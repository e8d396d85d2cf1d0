/*
 * Loads a retail shop's details by rsId, sent as retailShop.rsId. On success it stores
 * totalProperty as totalCount and builds a Restaurant from the reply's root object through
 * fromRecord.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Restaurant;
import com.project.hkw.api.response.ApiRequest;

public class ShopDetailRequest extends ApiRequest {
	public ShopDetailRequest() {
		response = new ShopDetailResponse(this);
	}

	/**
	 * Defaults to the empty string, so an unset id sends an empty retailShop.rsId value rather
	 * than "null".
	 */
	String rsId = "";
	public void setRsId(String rsId) {
		this.rsId = rsId;	
	}
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadDetailRetailShop.action?retailShop.rsId=");
		sb.append(this.rsId);
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);

		ShopDetailResponse extShopDetailResponse = (ShopDetailResponse)this.response;
		extShopDetailResponse.code = sr.getInt("code");
		extShopDetailResponse.message = sr.getString("message"); 
		
		// On a non-zero code, shop stays null, because the response never initialises it.
		if (extShopDetailResponse.code == 0) 
		{
			extShopDetailResponse.totalCount = sr.getInt("totalProperty"); 

			JsonReader record = new JsonReader(sr.getString("root"));
			if (record != null) 
			{
				Restaurant item = new Restaurant();
				item.fromRecord(record);

				extShopDetailResponse.shop = item;
			}
		}
	}
}
