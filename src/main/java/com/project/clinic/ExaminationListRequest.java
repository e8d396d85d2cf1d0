/*
 * Requests a page of examination packages for a city and maps the reply into ExamDetailInfo
 * objects collected in items. setQuery stores cityId and an optional ListQuery. getUrl starts with
 * cityId and appends every non-null filter value, encoding only the free-text search. parse writes
 * code and message into the ExaminationListResponse from the constructor. Only when code is 0 does
 * it also write totalProperty, the raw list text and one ExamDetailInfo per list entry.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.ExamDetailInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ExaminationListRequest extends ApiRequest {
	String cityId;
	ListQuery filter;

	public ExaminationListRequest() {
		this.response = new ExaminationListResponse(this);
	}

	/*
	 * 返回体检信息列表
	 */
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadExamination.action?cityId=");
		sb.append(this.cityId);
		// Filter fields are strings tested only for null, so an empty string is still sent. For
		// example, search "" yields "&search=" with nothing after it.
		if (filter != null) {
			if (filter.upLimit != null) {
				sb.append("&upLimit=");
				sb.append(filter.upLimit);
			}
			if (filter.downLimit != null) {
				sb.append("&downLimit=");
				sb.append(filter.downLimit);
			}
			if (filter.groupId != null) {
				sb.append("&groupId=");
				sb.append(filter.groupId);
			}
			if (filter.search != null) {
				sb.append("&search=");
				// encode turns a search of "a b" into "a+b", so spaces and non-ASCII text survive
				// in the query string.
				sb.append(encode(filter.search));
			}
			if (filter.orderBy != null) {
				sb.append("&orderBy=");
				sb.append(filter.orderBy);
			}
			if (filter.orderVector != null) {
				sb.append("&orderVector=");
				sb.append(filter.orderVector);
			}
			if (filter.start != null) {
				sb.append("&start=");
				sb.append(filter.start);
			}
			if (filter.limit != null) {
				sb.append("&limit=");
				sb.append(filter.limit);
			}
		}
		return sb.toString();
	}

	// cityId：市区id
	public void setQuery(String cityId, ListQuery filter) {
		this.cityId = cityId;
		this.filter = filter;
	}

	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		ExaminationListResponse resp = (ExaminationListResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
		// Any nonzero code leaves totalProperty at 0, list null and items empty.
		if (resp.code == 0) { // OK
			resp.totalProperty = json.getInt("totalProperty");
			resp.list = json.getString("list");
			List<Object> tm = json.getObjectList("list");
			if (tm != null) {
				int size = tm.size();
				for (int i = 0; i < size; i++) {
					// A list entry that is not a JsonReader makes this cast throw
					// ClassCastException, and the entries added before it stay in items.
					JsonReader json2 = (JsonReader) tm.get(i);
					ExamDetailInfo team = new ExamDetailInfo();
					team.teamId = json2.getInt("teamId");
					team.rsIds = json2.getString("rsIds");
					team.title = json2.getString("title");
					team.groupId = json2.getString("groupId");
					team.summary = json2.getString("summary");
					team.cityIds = json2.getString("cityIds");
					team.content = json2.getString("content");
					team.viewNumber = json2.getInt("viewNumber");
					team.imgUrl = json2.getString("imgUrl");
					team.systemreview = json2.getString("systemreview");
					team.notice = json2.getString("notice");
					team.beginTime = json2.getLong("beginTime");
					team.endTime = json2.getLong("endTime");
					team.jianjie = json2.getString("jianjie");
					team.address = json2.getString("address");
					team.partnerId = json2.getString("partnerId");
					team.sortOrder = json2.getString("sortOrder");
					team.price = json2.getString("price");
					team.product = json2.getString("product");
					team.teamState = json2.getString("teamState");
					team.adImg = json2.getString("adImg");
					team.adUrl = json2.getString("adUrl");
					team.bookable = json2.getInt("bookable");
					team.spRequirement = json2.getString("spRequirement");
					// Items are appended rather than replaced, so a second parse on the same
					// request adds to the entries from the first reply.
					resp.items.add(team);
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
