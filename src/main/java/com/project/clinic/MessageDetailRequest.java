/*
 * Loads one message for a card from the web host and maps it into a Message2. setParams supplies
 * the card number, msgId and is121, and getUrl encodes all three. On code 0, parse re-parses the
 * "root" text as its own JSON object and copies its fields.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Message2;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MessageDetailRequest extends ApiRequest {

	String mcNo;
	String msgId;
	String is121;

	public MessageDetailRequest() {
		response = new MessageDetailResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/loadDetailMessage.action?");
		// The card number goes under the key "mcard.mcNO", not the plain "mcNO" used by the member
		// and login requests.
		stringBuilder.append("mcard.mcNO=");
		stringBuilder.append(encode(mcNo));
		stringBuilder.append("&msgId=");
		stringBuilder.append(encode(msgId));
		stringBuilder.append("&is121=");
		stringBuilder.append(encode(is121));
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

	public void setParams(String mcNo, String msgId, String is121) {
		this.mcNo = mcNo;
		this.msgId = msgId;
		this.is121 = is121;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);
		MessageDetailResponse messageDetailResponse = (MessageDetailResponse) response;
		messageDetailResponse.code = jsonReader.getInt("code");
		messageDetailResponse.message = jsonReader.getString("message");

		if (messageDetailResponse.code == 0) {
			// root is kept as raw text and then read again by a new reader, because the message
			// object sits nested under that key.
			messageDetailResponse.root = jsonReader.getString("root");
			jsonReader = new JsonReader(messageDetailResponse.root);
			if (jsonReader != null) {
				Message2 message2 = new Message2();
				// msgId, mmId, moId and readSignal are ints; the card number is read from the
				// lower-case key "mcno".
				message2.msgId = jsonReader.getInt("msgId");
				message2.mmId = jsonReader.getInt("mmId");
				message2.moId = jsonReader.getInt("moId");
				message2.title = jsonReader.getString("title");
				message2.content = jsonReader.getString("content");
				message2.mcNo = jsonReader.getString("mcno");
				message2.cate = jsonReader.getString("cate");
				message2.postTime = jsonReader.getString("postTime");
				message2.readSignal = jsonReader.getInt("readSignal");
				// message3 is replaced only on code 0; otherwise it stays an empty Message2.
				messageDetailResponse.message3 = message2;
			}
		}
	}

}
