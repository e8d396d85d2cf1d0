/*
 * Loads hospitals for a city, optionally narrowed by group names and tags, and sorted or paged
 * through a SortPageFilter. getUrl encodes the two free-text values and appends each filter value
 * only when it is non-null. parse fills the HospitalListResponse, which, unlike the sibling
 * responses, holds no reference back to this request. It hands each list entry to
 * Restaurant.fromRecord and adds the result to hospitals.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.Restaurant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class HospitalListRequest extends ApiRequest {
	String cityId;
	String gpNames;
	String tags;
	SortPageFilter filter;
	
	public HospitalListRequest() {
		this.response = new HospitalListResponse();
	}
	
	/*
	 * 返回医院列表  
	 */
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadAllHospitals.action?cityId=");
		sb.append(this.cityId);
		// gpNames and tags are independent: either, both or neither may be null, and only the
		// non-null ones become parameters.
		if (this.gpNames != null) {
			sb.append("&gpNames=");
			sb.append(encode(this.gpNames));
		}
		if (this.tags != null) {
			sb.append("&tags=");
			sb.append(encode(this.tags));
		}
		if (filter != null) {
			// Only sort and paging values are read from the filter. Each value is a string
			// appended unencoded when it is present.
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
	
	// cityId：市区id
	// gpNames：医院分组名称
	// tags：医院的标签
	public void setQuery(String cityId, String gpNames, String tags, SortPageFilter filter) {
		this.cityId = cityId;
		this.gpNames = gpNames;
		this.tags = tags;
		this.filter = filter;
	}
	
	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		HospitalListResponse resp = (HospitalListResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
		if (resp.code == 0) { // OK
			resp.totalProperty = json.getInt("totalProperty");
			// The raw list text is stored in extra. Both it and the parsed entries are set only
			// when code is 0.
			resp.extra = json.getString("list");
			List<Object> tm = json.getObjectList("list");
			if (tm != null) {
				int size = tm.size();
				for (int i = 0; i < size; i++) {
					JsonReader json2 = (JsonReader) tm.get(i);
					Restaurant hospital = new Restaurant();
					// Field mapping is delegated to Restaurant.fromRecord, with one new object
					// built per list entry.
					hospital.fromRecord(json2);
					resp.hospitals.add(hospital);
				}
			}
		}
	}
}
