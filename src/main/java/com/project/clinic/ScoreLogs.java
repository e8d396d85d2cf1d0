/*
 * Static helpers for the point log query that need no request object. One builds the same URL as
 * ScoreLogRequest, and the other parses a reply into a new ScoreLogResult.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.ConsumeEvent;

import java.util.List;

public class ScoreLogs {
	/**
	 * For example, cardNo "A1", start 0 and limit 20 give webHost +
	 * "/hmp/findScoreLogByMcNO.action?mcNO=A1&start=0&limit=20".
	 */
	public static String buildScoreLogUrl(String cardNo, int start, int limit) {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/hmp/findScoreLogByMcNO.action?mcNO=");
		sb.append(cardNo);
		sb.append("&start=");
		sb.append(start);
		sb.append("&limit=");
		sb.append(limit);
		return sb.toString();
	}

	/**
	 * Each call returns a fresh ScoreLogResult, so results never accumulate across calls. On a
	 * nonzero code, items is empty and root is null.
	 */
	public static ScoreLogResult parseScoreLogs(String result) {
		JsonReader json = new JsonReader(result);
		ScoreLogResult logs = new ScoreLogResult();
		logs.code = json.getInt("code");
		logs.message = json.getString("message");
		if (logs.code == 0) { // OK
			logs.root = json.getString("root");
			List<Object> tm = json.getObjectList("root");
			if (tm != null) {
				int size = tm.size();
				for (int i = 0; i < size; i++) {
					JsonReader json2 = (JsonReader) tm.get(i);
					ConsumeEvent team = new ConsumeEvent();
					team.eventId = json2.getString("logId");
					team.eventTime = json2.getString("ltime");
					team.amount = json2.getInt("remark");
					team.type = json2.getInt("type");
					team.points = json2.getInt("score");
					logs.items.add(team);
				}
			}
		}
		return logs;
	}
}
