/*
 * Requests one page of online shops for a city and turns each object in the reply's list array
 * into a ShopDetail added to the response's items. The raw list text is also kept in listJson.
 * setQuery supplies cityId, start and limit; start and limit are ints, so they are 0 if setQuery
 * is never called.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.ralrinia.life.model.ShopDetail;

import java.util.List;

public class OnlineShopListRequest extends ApiRequest
{
	public OnlineShopListRequest()
	{
		response = new OnlineShopListResponse(this);
	}

	String cityId;
	int start;
	int limit;
	public void setQuery(String cityId, int start, int limit) {
		this.cityId = cityId;
		this.start = start;
		this.limit = limit;
	}
	
	@Override
	public String getUrl()
	{
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadOnlineShop.action?cityId=");
		sb.append(this.cityId);
		
		// start and limit are appended as decimal text; for example, start 20 and limit 10 give
		// "&start=20&limit=10".
		sb.append("&start=");
		sb.append(this.start);
		
		sb.append("&limit=");
		sb.append(this.limit);
		return sb.toString();
	}
	
	@Override
	public void parse(String r)
	{
		JsonReader sr = new JsonReader(r);
		
		OnlineShopListResponse onlineShopListResponse = (OnlineShopListResponse)this.response;
		onlineShopListResponse.code = sr.getInt("code");
		onlineShopListResponse.message = sr.getString("message"); 
		
		// The list is read only when code is 0. Otherwise items stays empty and listJson stays
		// null.
		if (onlineShopListResponse.code == 0) 
		{
			onlineShopListResponse.listJson = sr.getString("list");

			// A null list skips the loop and leaves items empty.
			List<JsonReader> array = sr.getObjectList("list");
			if (array != null) 
			{
			final int n = array.size();
			for (int i = 0; i < n; i++) 
			{
				JsonReader record = array.get(i);

				ShopDetail shopDetail = new ShopDetail();

				shopDetail.name = record.getString("title");
				shopDetail.shopId = record.getString("address");
				shopDetail.address = record.getString("phone");
				shopDetail.phone = record.getString("website");
				shopDetail.region = record.getString("rsNo");
				shopDetail.status = record.getString("imgUrl");

				// items is never cleared here, so a second call to parse appends to the earlier
				// results.
				onlineShopListResponse.items.add(shopDetail);
			}
			}
		}
	}
}
