/*
 * Builds the URL for one city's detail and parses the server's JSON reply into the
 * CityDetailResponse made in the constructor.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class CityDetailRequest extends ApiRequest
{
	private String cityId;
	
	public CityDetailRequest() {
		response = new CityDetailResponse(this);
	}
	
	@Override
	public String getUrl() {
		return new StringBuilder(ServerConnectManager.webHost).append("/loadDetailCity.action?cityId=").append(cityId).toString();
	}
	
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
	@Override
	public void parse(String content) {
		JsonReader reader = new JsonReader(content);
		CityDetailResponse response = (CityDetailResponse)this.response;
		response.code = reader.getInt("code");
		response.message = reader.getString("message");
		// Code 0 marks success. On any other code only code and message are set, and detail keeps
		// its defaults.
		if (0 == response.code) {
			response.totalProperty = reader.getInt("totalProperty");
			response.rootData = reader.getString("root");
			
			// The root value is itself a JSON string, so it is read a second time to fill detail
			// in place.
			JsonReader dataReader = new JsonReader(response.rootData);
			response.detail.fromReader(dataReader);
		}
	}
}
