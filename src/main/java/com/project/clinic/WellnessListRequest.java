/*
 * Loads the wellness entries for a team and converts each object in the reply's list array into a
 * Statistic appended to items, also keeping the raw list text in listJson. setTeamId supplies the
 * id; because it is an int, it is 0 if never set, which sends "team.teamId=0".
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Statistic;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

public class WellnessListRequest extends ApiRequest {
	public void setTeamId(int teamId) {
		this.teamId  = teamId;
	}
	
	int teamId;
	public WellnessListRequest()
	{
		response = new WellnessListResponse(this);
	}

	@Override
	public String getUrl()
	{
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		// The team id is concatenated as decimal text; for example, 12 gives "?team.teamId=12".
		sb.append("/book/loadWellnessList.action?team.teamId="+this.teamId);
		return sb.toString();
	}
	
	@Override
	public void parse(String r)
	{
		JsonReader sr = new JsonReader(r);
		
		WellnessListResponse mcardListResponse = (WellnessListResponse)this.response;
		
		mcardListResponse.code = sr.getInt("code");
		mcardListResponse.message = sr.getString("message"); 
		
		// Entries are read only when code is 0; otherwise items stays empty and listJson null.
		if (mcardListResponse.code == 0) 
		{
			mcardListResponse.listJson = sr.getString("list");

			List<JsonReader> array = sr.getObjectList("list");
			if (array != null) 
			{
			final int n = array.size();
			for (int i = 0; i < n; i++) 
			{
				JsonReader record = array.get(i);

				Statistic item = new Statistic();
				// available, capacity, favourablePrice, originalPrice and wellnessId are read as
				// ints; houseType, roomType and remark are read as strings.
				item.available = record.getInt("available");
				item.capacity = record.getInt("capacity");
				item.favourablePrice = record.getInt("favourablePrice");
				item.houseType = record.getString("houseType");
				item.roomType = record.getString("roomType");
				item.originalPrice = record.getInt("originalPrice");
				item.remark = record.getString("remark");
				item.wellnessId = record.getInt("wellnessId");

				// items is not cleared here, so repeated parsing accumulates entries.
				mcardListResponse.items.add(item);
			}
			}
		}
	}
}
