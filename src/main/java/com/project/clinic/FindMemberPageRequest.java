/*
 * Lists the members of a card from the API host and turns each JSON entry into a Member through
 * Member.fromReader. setParams fills way, the card number, the password and the includeCardholder
 * int. getUrl encodes them, and parse fills the FindMemberPageResponse built in the constructor.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Member;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class FindMemberPageRequest extends ApiRequest {

	/**
	 * Unlike AddMemberRequest, way has no default and must come from setParams; if left null, it
	 * is sent as "null".
	 */
	String way;
	String mcNo;
	String mcPwd;
	int includeCardholder;

	public FindMemberPageRequest() {
		response = new FindMemberPageResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.apiHost);
		stringBuilder.append("/hcf/findMemberPage.action?");
		stringBuilder.append("way=");
		stringBuilder.append(encode(way));
		stringBuilder.append("&");
		stringBuilder.append("mcNO=");
		stringBuilder.append(encode(mcNo));
		stringBuilder.append("&mcPwd=");
		stringBuilder.append(encode(mcPwd));
		stringBuilder.append("&includeCardholder=");
		// Appended as plain decimal text.
		stringBuilder.append(includeCardholder);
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

	public void setParams(String way, String mcNo, String mcPwd,
			int includeCardholder) {
		this.way = way;
		this.mcNo = mcNo;
		this.mcPwd = mcPwd;
		this.includeCardholder = includeCardholder;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		FindMemberPageResponse authResponse = (FindMemberPageResponse) response;
		authResponse.code = jsonReader.getInt("code");
		authResponse.message = jsonReader.getString("message");

		// Only code 0 fills totalProperty, rootData and members; a null root list leaves members
		// empty.
		if (authResponse.code == 0) {
			authResponse.totalProperty = jsonReader.getInt("totalProperty");
			authResponse.rootData = jsonReader.getString("root");

			List<JsonReader> members = jsonReader.getObjectList("root");
			if (members != null) {

				for (int i = 0, size = members.size(); i < size; i++) {
					JsonReader memberReader = members.get(i);
					Member member = new Member();
					// Key mapping for each member is left to Member.fromReader.
					member.fromReader(memberReader);
					authResponse.members.add(member);
				}
			}
		}
	}

}
