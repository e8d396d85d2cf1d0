/*
 * Fetches one page of user evaluations for a shop identified by rsNo and converts each object in
 * the reply's root array into a UserEvaluation appended to items. The raw array text is also kept
 * in listJson. Unlike the other list requests here, the entries sit under root rather than list.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.UserEvaluation;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

public class UserEvaluationListRequest extends ApiRequest {
	public UserEvaluationListRequest() {
		response = new UserEvaluationListResponse(this);
	}

	String rsNo;
	int start;
	int limit;
	public void setQuery(String rsNo, int start, int limit) {
		this.rsNo = rsNo;
		this.start = start;
		this.limit = limit;
	}
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		// rsNo is appended unencoded, and start and limit follow as decimal text; for example,
		// start 0 and limit 10 give "&start=0&limit=10".
		sb.append("/hmp/queryUEs.action?rsNo=");
		sb.append(this.rsNo);
		sb.append("&start=");
		sb.append(this.start);
		sb.append("&limit=");
		sb.append(this.limit);
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);
		UserEvaluationListResponse userListResponse = (UserEvaluationListResponse)this.response;
		
		userListResponse.code = sr.getInt("code");
		userListResponse.message = sr.getString("message"); 
		
		// Only a zero code fills items; otherwise items stays empty and listJson stays null.
		if (userListResponse.code == 0) 
		{
			userListResponse.listJson = sr.getString("root");

			List<JsonReader> array = sr.getObjectList("root");
			if (array != null) 
			{
			final int n = array.size();
			for (int i = 0; i < n; i++) 
			{
				JsonReader record = array.get(i);

				UserEvaluation item = new UserEvaluation();
				item.rsName = record.getString("rsName");	
				// The card number comes from the key mcNO.
				item.mcNo = record.getString("mcNO");
				item.uetDate = record.getString("uetDate");
				// goods, environment, server and comment are read as ints, while
				// EvaluationSubmitRequest sends them as strings.
				item.goods = record.getInt("goods");
				item.environment = record.getInt("environment");
				item.server = record.getInt("server");
				item.uetContent = record.getString("uetContent");
				item.reply = record.getString("reply");
				item.ebaoReply = record.getString("ebaoReply");
				item.comment = record.getInt("comment");


				// items is never cleared here, so parsing twice appends duplicates.
				userListResponse.items.add(item);
			}
			}
		}
	}
}
