/*
 * Loads a page of team entries for a city, optionally narrowed and sorted by a ListQuery, into
 * ExamDetailInfo objects on TeamListResult. setQuery stores the city and the filter that getUrl
 * reads. On code 0, parse reads the total count and the "list" array. Unlike the other list
 * requests, it fills totalProperty.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class TeamListRequest extends ApiRequest{
	String cityId;
	/**
	 * May be null, in which case only cityId is sent.
	 */
	ListQuery filter; 
	
	public TeamListRequest(){
		response = new TeamListResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadTeamList.action?cityId=");
		sb.append(cityId);
		// Each filter field is added only when non-null, so a filter with only search set to "a b"
		// yields "...cityId=...&search=a+b".
		if (filter != null) {
		    if(filter.upLimit!=null){
	            sb.append("&upLimit=");
	            sb.append(filter.upLimit);
	        }
	        if(filter.downLimit != null){
	            sb.append("&downLimit=");
	            sb.append(filter.downLimit);
	        }
	        if(filter.groupId != null){
	            sb.append("&groupId=");
	            sb.append(filter.groupId);
	        }
	        if(filter.search != null){
	            sb.append("&search=");
	            // search is the only filter value that is percent-encoded; the others are appended
	            // in their string form.
	            sb.append(encode(filter.search));
	        }
	        if(filter.orderBy != null){
	            sb.append("&orderBy=");
	            sb.append(filter.orderBy);
	        }
	        if(filter.orderVector != null){
	            sb.append("&orderVector=");
	            sb.append(filter.orderVector);
	        }
	        if(filter.start != null){
	            sb.append("&start=");
	            sb.append(filter.start);
	        }
	        if(filter.limit != null){
	            sb.append("&limit=");
	            sb.append(filter.limit);
	        }
        }
		
		return sb.toString();
	}
	
	public void setQuery(String cityId,ListQuery filter){
		this.cityId = cityId;
		this.filter = filter;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		TeamListResult reslta = ((TeamListResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		if (reslta.code != 0)
			return;
		
		// Read before the list, so it is set even when "list" turns out to be missing.
		reslta.totalProperty = json.getInt("totalProperty");
		reslta.rawList = json.getString("list");
		final List<JsonReader> list = json.getObjectList("list");
		if (list == null ) return;
		
		final int size = list.size();
		for (int idx = 0; idx < size; ++idx) {
			final JsonReader item = list.get(idx);
			ExamDetailInfo team = new ExamDetailInfo();
			team.teamId = item.getInt("teamId");
			team.rsIds = item.getString("rsIds");
			team.title = item.getString("title");
			team.groupId = item.getString("groupId");
			team.summary = item.getString("summary");
			team.cityIds = item.getString("cityIds");
			team.content = item.getString("content");
			team.viewNumber = item.getInt("viewNumber");
			team.imgUrl = item.getString("imgUrl");
			team.systemreview = item.getString("systemreview");
			team.notice = item.getString("notice");
			// beginTime and endTime are read as longs; the other numbers are read as ints.
			team.beginTime = item.getLong("beginTime");
			team.endTime = item.getLong("endTime");
			team.jianjie = item.getString("jianjie");
			team.address = item.getString("address");
			team.partnerId = item.getString("partnerId");
			team.sortOrder =item.getString("sortOrder");
			team.price = item.getString("price");
			team.product = item.getString("product");
			team.teamState = item.getString("teamState");
			team.adImg = item.getString("adImg");
			team.adUrl = item.getString("adUrl");
			team.bookable = item.getInt("bookable");
			team.spRequirement = item.getString("spRequirement");
			// teams grows on each parse, so one request reused for several pages accumulates all
			// of them.
			reslta.teams.add(team);
		}
	}

	/**
	 * UTF-8 percent-encoding for search; null stays null, and the raw value is returned if UTF-8
	 * is unsupported.
	 */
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
