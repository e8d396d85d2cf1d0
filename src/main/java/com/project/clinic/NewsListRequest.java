/*
 * Loads one page of news items in a category from the web host and turns each entry into a
 * LogEntry. setParams supplies cate, start and limit, and getUrl places them in the query. parse
 * fills the NewsListResponse made by the constructor when code is 0.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.LogEntry;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class NewsListRequest extends ApiRequest {

	String cate;
	int start;
	int limit;

	public NewsListRequest() {
		response = new NewsListResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/newsList.action?cate=");
		stringBuilder.append(encode(cate));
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

	public void setParams(String cate, int start, int limit) {
		this.cate = cate;
		this.start = start;
		this.limit = limit;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		NewsListResponse newsListResponse = (NewsListResponse) response;
		newsListResponse.code = jsonReader.getInt("code");
		newsListResponse.message = jsonReader.getString("message");

		if (newsListResponse.code == 0) {
			newsListResponse.list = jsonReader.getString("list");

			// list is kept as raw text and read again as one reader per item; a null list skips
			// the loop.
			List<JsonReader> feedbacks = jsonReader.getObjectList("list");
			if (feedbacks != null) {

				for (int i = 0, size = feedbacks.size(); i < size; i++) {
					JsonReader newsReader = feedbacks.get(i);
					LogEntry logEntry = new LogEntry();
					logEntry.img = newsReader.getString("img");
					logEntry.title = newsReader.getString("title");
					logEntry.content = newsReader.getString("content");
					// postTime is read as a long into time, unlike the string times in the other
					// lists; viewNumber is an int.
					logEntry.time = newsReader.getLong("postTime");
					logEntry.viewNumber = newsReader.getInt("viewNumber");
					// Items keep the order the server sent.
					newsListResponse.newsItems.add(logEntry);
				}
			}
		}

	}

}
