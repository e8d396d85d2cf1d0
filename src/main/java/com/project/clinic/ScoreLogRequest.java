/*
 * Fetches a page of point log entries for one card number and converts them into ConsumeEvent
 * objects. getUrl sends mcNO, start and limit unconditionally. On code 0, parse keeps the raw
 * "root" text, maps each root entry and calls fillTypeName on each event once its fields are set.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.ConsumeEvent;

import java.util.List;

public class ScoreLogRequest extends ApiRequest {
	String mcNo;
	int start;
	int limit;

	public ScoreLogRequest() {
		this.response = new ScoreLogResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/hmp/findScoreLogByMcNO.action?mcNO=");
		sb.append(this.mcNo);
		sb.append("&start=");
		sb.append(this.start);
		sb.append("&limit=");
		sb.append(this.limit);
		return sb.toString();
	}

	public void setQuery(String mcNo, int start, int limit) {
		this.mcNo = mcNo;
		this.start = start;
		this.limit = limit;
	}

	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		ScoreLogResponse resp = (ScoreLogResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
		if (resp.code == 0) { // OK
			resp.root = json.getString("root");
			List<Object> tm = json.getObjectList("root");
			if (tm != null) {
				int size = tm.size();
				for (int i = 0; i < size; i++) {
					JsonReader json2 = (JsonReader) tm.get(i);
					ConsumeEvent team = new ConsumeEvent();
					// Server keys differ from the model names: logId becomes eventId, ltime
					// becomes eventTime, remark becomes amount (read as an int) and score becomes
					// points.
					team.eventId = json2.getString("logId");
					team.eventTime = json2.getString("ltime");
					team.amount = json2.getInt("remark");
					team.type = json2.getInt("type");
					team.points = json2.getInt("score");
					team.fillTypeName();
					resp.items.add(team);
				}
			}
		}
	}
}
