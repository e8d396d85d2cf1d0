package com.project.hkw.api.response;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;

/**
 * Builds the two message-count URLs for a card number and parses either reply into a
 * MessageCountResponse.
 */
public class MessageCountApi {
    /**
     * Reads code and message first. The integer "root" is read only when code is 0, so on error
     * root stays 0.
     */
    public static MessageCountResponse parse(String json) {
        JsonReader root = new JsonReader(json);

        MessageCountResponse response = new MessageCountResponse();

        response.code = root.getInt("code");
        response.message = root.getString("message");

        if(0 != response.code)
            return response;

        response.root = root.getInt("root");

        return response;
    }

    /**
     * For example, unreadCountUrl("A1") gives webHost +
     * "/loadUnreadMessageCount.action?mcard.mcNO=A1".
     */
    public static String unreadCountUrl(String mcNo) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/loadUnreadMessageCount.action");
        b.append("?mcard.mcNO=").append(mcNo);
        return b.toString();
    }

    /**
     * Same form as unreadCountUrl, but the path is /loadMessageCount.action.
     */
    public static String messageCountUrl(String mcNo) {
        StringBuilder b = new StringBuilder();
        b.append(ServerConnectManager.webHost);
        b.append("/loadMessageCount.action");
        b.append("?mcard.mcNO=").append(mcNo);
        return b.toString();
    }
}
