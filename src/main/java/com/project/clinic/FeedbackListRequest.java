/*
 * Loads one page of a user's feedback entries from the web host and turns each into a Link holding
 * its content, reply and their times. setParams supplies the username with start and limit, and
 * getUrl puts them in the query. parse fills the FeedbackListResponse made by the constructor.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Link;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class FeedbackListRequest extends ApiRequest {

	String username;
	int start;
	int limit;

	public FeedbackListRequest() {
		response = new FeedbackListResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/hmpFb/findFeedbackPage.action?username=");
		stringBuilder.append(encode(username));
		stringBuilder.append("&start=");
		stringBuilder.append(start);
		stringBuilder.append("&limit=");
		stringBuilder.append(limit);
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

	public void setParams(String username, int start, int limit) {
		this.username = username;
		this.start = start;
		this.limit = limit;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		FeedbackListResponse feedbackListResponse = (FeedbackListResponse) response;
		feedbackListResponse.code = jsonReader.getInt("code");
		feedbackListResponse.message = jsonReader.getString("message");

		// totalProperty, root and the feedback list are read only when code is 0. totalProperty is
		// taken from the server as given, separate from the size of feedbacks.
		if (feedbackListResponse.code == 0) {
			feedbackListResponse.totalProperty = jsonReader
					.getInt("totalProperty");
			feedbackListResponse.root = jsonReader.getString("root");

			// root is read once as raw text and once as a list of readers; a null list leaves
			// feedbacks empty.
			List<JsonReader> feedbacks = jsonReader.getObjectList("root");
			if (feedbacks != null) {

				// size is read once before the loop, and entries keep the server's order.
				for (int i = 0, size = feedbacks.size(); i < size; i++) {
					JsonReader userReader = feedbacks.get(i);
					Link link = new Link();
					link.content = userReader.getString("content");
					link.lastEditTime = userReader.getString("lastEditTime");
					link.reply = userReader.getString("reply");
					link.replyTime = userReader.getString("replyTime");
					feedbackListResponse.feedbacks.add(link);
				}
			}
		}
	}

}
