package com.project.hkw.api.response;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Measurement;

import java.util.List;

/**
 * Parses a card's score log, where "root" is an array of entries, into Measurement objects. It
 * also builds the paged URL that fetches that log.
 */
public class ScoreLogApi {
    public static ScoreLogResponse parse(String json) {
        JsonReader root = new JsonReader(json);

        ScoreLogResponse response = new ScoreLogResponse();
        response.code = root.getInt("code");
        response.message = root.getString("message");

        if (0 != response.code) {
            return response;
        }

        // "root" is both kept as raw text and read as an object list on the next line.
        response.rawRoot = root.getString("root");
        List logList = root.getObjectList("root");
        if (logList == null)
            return response;

        for (int i = 0, size = logList.size(); i < size; i++) {
            JsonReader node = (JsonReader) logList.get(i);
            Measurement m = new Measurement();
            // The object is added before its fields are set. This works because the list holds the
            // reference that the next lines fill.
            response.logs.add(m);
            m.logId = node.getString("logId");
            m.ltime = node.getString("ltime");
            m.remark = node.getInt("remark");
            m.type = node.getInt("type");
            m.score = node.getInt("score");
        }

        return response;
    }

    /**
     * Unlike the other endpoints here, the path sits under /hmp/. For example, buildUrl("A1", 20,
     * 10) ends in ?mcNO=A1&start=20&limit=10.
     */
    public static String buildUrl(String mcNo, int offset, int limit) {
        StringBuilder url = new StringBuilder();
        url.append(ServerConnectManager.webHost);
        url.append("/hmp/findScoreLogByMcNO.action");
        url.append("?mcNO=").append(mcNo);
        url.append("&start=").append(offset);
        url.append("&limit=").append(limit);
        return url.toString();
    }
}
