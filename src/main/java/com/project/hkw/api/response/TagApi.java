package com.project.hkw.api.response;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.ExamRecord;

import java.util.List;

/**
 * Parses a tag list into ExamRecord objects and builds the URL that fetches the tags for one group
 * id.
 */
public class TagApi {
    public static TagListResponse parse(String json) {
        JsonReader root = new JsonReader(json);

        TagListResponse response = new TagListResponse();
        response.code = root.getInt("code");
        response.message = root.getString("message");

        if (0 != response.code) {
            return response;
        }

        // Read only after a zero code, like the list below.
        response.totalProperty = root.getInt("totalProperty");
        response.rawList = root.getString("list");
        List tagList = root.getObjectList("list");

        if (tagList == null)
            return response;

        for (int i = 0, count = tagList.size(); i < count; i++) {
            JsonReader node = (JsonReader) tagList.get(i);
            ExamRecord tag = new ExamRecord();
            // The JSON keys tagId and tagName map onto the id and name fields.
            tag.id = node.getString("tagId");
            tag.name = node.getString("tagName");
            tag.sortOrder = node.getInt("sortOrder");
            tag.isShow = node.getString("isShow");

            response.tags.add(tag);
        }

        return response;
    }

    /**
     * For example, tagListUrl("3") gives webHost + "/tagList.action?tag.rsgp.gpId=3".
     */
    public static String tagListUrl(String rsgpId) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/tagList.action");
        b.append("?tag.rsgp.gpId=").append(rsgpId);
        return b.toString();
    }
}
