/*
 * Requests a list of cities in one of three modes and parses the JSON list into MerchantGroup
 * entries added to CityListResponse.cities. getUrl picks the mode from the fields: upCityId first,
 * then downCityId, otherwise the key/value filter, which defaults to isCity=true.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.MerchantGroup;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

public class CityListRequest extends ApiRequest
{
	String key = "isCity";
	String value = "true";
	String upCityId = "";
	String downCityId = "";
	
	public CityListRequest() {
		response = new CityListResponse(this);
	}
	
	@Override
	public String getUrl() {
		String url = "";
		// A non-empty upCityId wins over downCityId. For example, with upCityId empty and
		// downCityId "12", the downLevelCityList path is used.
		if (upCityId.length() > 0) {
			url = new StringBuilder(ServerConnectManager.webHost).append("/upLevelCityList.action?cityId=").append(upCityId).toString();
		}
		else if (downCityId.length() > 0) {
			url = new StringBuilder(ServerConnectManager.webHost).append("/downLevelCityList.action?cityId=").append(downCityId).toString();
		}
		else {
			url = new StringBuilder(ServerConnectManager.webHost).append("/cityList.action?key=").append(key).append("&value=").append(value)
					.toString();
		}
		return url;
	}
	
	public void setDownCityId(String cityId) {
		this.downCityId = cityId;
	}
	
	public void setFilter(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	@Override
	public void parse(String content) {
		JsonReader reader = new JsonReader(content);
		CityListResponse response = (CityListResponse)this.response;
		response.code = reader.getInt("code");
		response.message = reader.getString("message");
		if (0 == response.code) {
			response.totalProperty = reader.getInt("totalProperty");
			// rootData keeps the list as raw text, while the same field is also read below as a
			// list of objects.
			response.rootData = reader.getString("list");
			
			List list = reader.getObjectList("list");
			if (null != list) {
				int size = list.size();
				for (int i = 0; i < size; ++i) {
					JsonReader tmp = (JsonReader)list.get(i);
					MerchantGroup city = new MerchantGroup();
					city.fromReader(tmp);
					// Entries are appended, so parsing twice into the same response adds the
					// cities again.
					response.cities.add(city);
				}
			}
		}
	}
	
}
