/*
 * Loads the message list for one card from the web host and turns each entry into a Message2. The
 * query carries only the card number, with no paging values, and setMcNo must run before getUrl.
 * parse fills the MessageListResponse built in the constructor, using the same key mapping per
 * message as MessageDetailRequest.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Message2;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MessageListRequest extends ApiRequest {

	String mcNo;

	public MessageListRequest() {
		response = new MessageListResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/loadMessageList.action?");
		stringBuilder.append("mcard.mcNO=");
		stringBuilder.append(encode(mcNo));
		return stringBuilder.toString();
	}

	private static String encode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public void setMcNo(String mcNo) {
		this.mcNo = mcNo;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);
		MessageListResponse authResponse = (MessageListResponse) response;
		authResponse.code = jsonReader.getInt("code");
		authResponse.message = jsonReader.getString("message");

		// totalProperty, list and messages are filled only when code is 0; otherwise they keep 0,
		// null and an empty list.
		if (authResponse.code == 0) {

			authResponse.totalProperty = jsonReader.getInt("totalProperty");
			authResponse.list = jsonReader.getString("list");

			// list is read twice: as raw text and as one reader per message; a null result skips
			// the loop.
			List<JsonReader> messages = jsonReader.getObjectList("list");
			if (messages != null) {

				for (int i = 0, size = messages.size(); i < size; i++) {
					JsonReader messageReader = messages.get(i);
					Message2 message2 = new Message2();
					message2.msgId = messageReader.getInt("msgId");
					message2.mmId = messageReader.getInt("mmId");
					message2.moId = messageReader.getInt("moId");
					message2.title = messageReader.getString("title");
					message2.content = messageReader.getString("content");
					// The card number comes from the lower-case key "mcno".
					message2.mcNo = messageReader.getString("mcno");
					message2.cate = messageReader.getString("cate");
					message2.postTime = messageReader.getString("postTime");
					message2.readSignal = messageReader.getInt("readSignal");
					// Messages keep the server's order.
					authResponse.messages.add(message2);
				}
			}
		}
	}

}
