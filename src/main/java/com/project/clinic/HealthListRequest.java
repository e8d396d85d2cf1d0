/*
 * Pages through the health articles of one column, optionally filtered by keywords, and collects
 * them as CollectNews items. setQuery stores all four values. getUrl sends infoType, start and
 * limit every time and adds an encoded keyWords only when it is not the empty string. parse reads
 * code and message, and on code 0 keeps the raw list text and appends one CollectNews per entry to
 * items.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.CollectNews;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class HealthListRequest extends ApiRequest {
	int infoType;
	String keyWords;
	int start;
	int limit;

	public HealthListRequest() {
		this.response = new HealthListResponse(this);
	}

	/*
	 * 按资讯栏目分页查询，keyWords 为空串时不带关键字
	 */
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/health/getHealthyList.action?infoType=");
		sb.append(this.infoType);
		// keyWords is compared with equals, so setQuery must have been given a non-null string. An
		// empty string means no keyword filter.
		if (!this.keyWords.equals("")) {
			sb.append("&keyWords=");
			sb.append(encode(this.keyWords));
		}
		// start and limit are ints and are sent even when zero. For example, infoType 2, keyWords
		// "", start 20 and limit 10 give ...?infoType=2&start=20&limit=10.
		sb.append("&start=");
		sb.append(this.start);
		sb.append("&limit=");
		sb.append(this.limit);
		return sb.toString();
	}

	public void setQuery(int infoType, String keyWords, int start, int limit) {
		this.infoType = infoType;
		this.keyWords = keyWords;
		this.start = start;
		this.limit = limit;
	}

	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		HealthListResponse resp = (HealthListResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
		if (resp.code == 0) { // OK
			resp.list = json.getString("list");
			List<Object> tm = json.getObjectList("list");
			if (tm != null) {
				int size = tm.size();
				for (int i = 0; i < size; i++) {
					// Each entry is cast to JsonReader before its nine fields are copied. Two of
					// those fields, infoState and infoType, are read as ints.
					JsonReader json2 = (JsonReader) tm.get(i);
					CollectNews info = new CollectNews();
					info.infoContent = json2.getString("infoContent");
					info.infoHeadImg = json2.getString("infoHeadImg");
					info.infoId = json2.getString("infoId");
					info.infoKeyWords = json2.getString("infoKeyWords");
					info.infoSource = json2.getString("infoSource");
					info.infoState = json2.getInt("infoState");
					info.infoTitle = json2.getString("infoTitle");
					info.infoType = json2.getInt("infoType");
					info.postTime = json2.getString("postTime");
					resp.items.add(info);
				}
			}
		}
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
}
