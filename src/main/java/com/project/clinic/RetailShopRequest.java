/*
 * Loads retail shops for a city and a team. setQuery stores both ids, getUrl puts them unencoded
 * in the query, and parse maps each element of the "list" array to a Contact.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.Contact;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.util.List;

public class RetailShopRequest extends ApiRequest{
	String cityId;
	String teamId;
	
	public RetailShopRequest(){
		response = new RetailShopResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadRetailShop.action?cityId=");
		sb.append(cityId);
		sb.append("&team.teamId=");
		sb.append(teamId);
		
		return sb.toString();
	}
	
	public void setQuery(String cityId,String teamId){
		this.cityId = cityId;
		this.teamId = teamId;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		RetailShopResult reslta = ((RetailShopResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		// A nonzero code stops here, leaving rawList null and shops empty.
		if (reslta.code != 0)
			return;
		
		reslta.rawList = json.getString("list");
		final List<JsonReader> list = json.getObjectList("list");
		if (list == null ) return;
		
		final int size = list.size();
		for (int idx = 0; idx < size; ++idx) {
			final JsonReader item = list.get(idx);
			Contact shop = new Contact();
			// Only three keys are read; rsTitle and rsAddress land in the Contact's name and
			// address fields.
			shop.rsId = item.getString("rsId");
			shop.name = item.getString("rsTitle");
			shop.address = item.getString("rsAddress");
			reslta.shops.add(shop);
		}
	}
}
