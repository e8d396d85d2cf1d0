package com.project.hkw.api.response;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Message2;

/**
 * Builds the URL for one message's detail and parses the reply into a Message2 held by
 * MessageDetailResponse. The "root" object is read as text and then parsed again as its own JSON.
 */
public class MessageDetailApi {

    public static MessageDetailResponse parse(String json) {
        JsonReader root = new JsonReader(json);

        MessageDetailResponse response = new MessageDetailResponse();

        response.code = root.getInt("code");
        response.message = root.getString("message");

        if(0 != response.code)
            return response;

        // Keeps the raw text of "root" for callers and feeds it to the nested reader below.
        response.rawRoot = root.getString("root");

        JsonReader msg = new JsonReader(response.rawRoot);
        if(msg == null)
            return response;

        // Replaces the default Message2 that the response was created with. The fields below fill
        // this new instance.
        Message2 m = response.message2 = new Message2();

        m.msgId = msg.getInt("msgId");
        m.mmId = msg.getInt("mmId");
        m.moId = msg.getInt("moId");
        m.title = msg.getString("title");
        m.content = msg.getString("content");
        // The JSON key is lowercase "mcno", unlike the Java field name.
        m.mcNo = msg.getString("mcno");
        m.cate = msg.getString("cate");
        m.postTime = msg.getString("postTime");
        m.readSignal = msg.getInt("readSignal");

        return response;
    }

    /**
     * All three values are appended as given. For example, ("A1", "7", "1") adds
     * ?mcard.mcNO=A1&msgId=7&is121=1.
     */
    public static String detailUrl(String mcNo, String msgId, String is121) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/loadDetailMessage.action");
        b.append("?mcard.mcNO=").append(mcNo);
        b.append("&msgId=").append(msgId);
        b.append("&is121=").append(is121);
        return b.toString();
    }
}
