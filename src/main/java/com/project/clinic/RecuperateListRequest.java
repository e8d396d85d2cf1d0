/*
 * Fetches the recuperation list, which takes no parameters, and turns each object in the reply's
 * list array into a HealthNursingItem appended to the response's items. The raw list text also
 * goes to listJson.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.HealthNursingItem;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

public class RecuperateListRequest extends ApiRequest
{
	public RecuperateListRequest()
	{
		response = new RecuperateListResponse(this);
	}

	@Override
	public String getUrl()
	{
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadRecuperateList.action");
		return sb.toString();
	}
	
	@Override
	public void parse(String r)
	{
		JsonReader sr = new JsonReader(r);
		
		RecuperateListResponse recuperateListResponse = (RecuperateListResponse)this.response;
		recuperateListResponse.code = sr.getInt("code");
		recuperateListResponse.message = sr.getString("message"); 
		
		// A non-zero code leaves items empty and listJson null.
		if (recuperateListResponse.code == 0) 
		{
			recuperateListResponse.listJson = sr.getString("list");

			// A null result from getObjectList skips the loop.
			List<JsonReader> array = sr.getObjectList("list");
			if (array != null) 
			{
			final int n = array.size();
			for (int i = 0; i < n; i++) 
			{
				JsonReader record = array.get(i);

				HealthNursingItem item = new HealthNursingItem();
				item.adImg = record.getString("adImg");
				item.imgUrl = record.getString("imgUrl");
				item.content = record.getString("content");
				item.address = record.getString("address");
				// partnerId, teamId, viewNumber and examinationM are read as ints; the other
				// fields are read as strings.
				item.partnerId = record.getInt("partnerId");
				item.teamId = record.getInt("teamId");
				item.summary = record.getString("summary");
				item.title = record.getString("title");
				item.product = record.getString("product");
				item.viewNumber = record.getInt("viewNumber");
				item.rsIds = record.getString("rsIds");
				// The JSON key is the lower-case systemreview, while the field is named
				// systemReview.
				item.systemReview = record.getString("systemreview");
				item.examinationM = record.getInt("examinationM");
				
				// items is never cleared here, so repeated parsing accumulates entries.
				recuperateListResponse.items.add(item);
			}
			}
		}
	}
}
