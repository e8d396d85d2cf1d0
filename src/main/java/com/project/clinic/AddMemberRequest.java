/*
 * Sends a new member's details to the API host's addMember action as query parameters and copies
 * the JSON reply into an AddMemberResponse. Callers fill the fields with setParams before getUrl
 * builds the URL. parse later fills the response object that the constructor created.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddMemberRequest extends ApiRequest {
	/**
	 * Fixed value sent as the way parameter; setParams never changes it.
	 */
	String way = "Mobile";
	String mcNo;
	String mcPwd;
	String memberId;
	String memberName;
	int gender;
	int relationship;
	int idType;
	String identityNo;
	String birthday;

	public AddMemberRequest() {
		response = new AddMemberResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.apiHost);
		stringBuilder.append("/hcf/addMember.action?");
		stringBuilder.append("mcNO=");
		stringBuilder.append(encode(mcNo));

		stringBuilder.append("&way=");
		stringBuilder.append(encode(way));

		// Only memberId and birthday are left out when null. Any other null string passes through
		// encode as null, and StringBuilder writes it as the text "null".
		if (memberId != null) {
			stringBuilder.append("&memberId=");
			stringBuilder.append(encode(memberId));
		}

		stringBuilder.append("&mcPwd=");
		stringBuilder.append(encode(mcPwd));

		stringBuilder.append("&memberName=");
		stringBuilder.append(encode(memberName));

		stringBuilder.append("&gender=");
		stringBuilder.append(gender);

		stringBuilder.append("&relationship=");
		stringBuilder.append(relationship);

		stringBuilder.append("&idType=");
		stringBuilder.append(idType);

		stringBuilder.append("&identityNo=");
		stringBuilder.append(encode(identityNo));

		if (birthday != null) {
			stringBuilder.append("&birthday=");
			stringBuilder.append(encode(birthday));
		}

		return stringBuilder.toString();
	}

	/**
	 * Form-encodes a value as UTF-8, so a space becomes "+" and "&" becomes "%26". Every Java
	 * platform must support UTF-8, so the fallback to the raw value is not reached in practice.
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

	public void setParams(String mcNo, String memberId, String mcPwd,
			String memberName, int gender, int relationship, int idType,
			String identityNo, String birthday) {
		this.mcNo = mcNo;
		this.memberId = memberId;
		this.mcPwd = mcPwd;
		this.memberName = memberName;
		this.gender = gender;
		this.relationship = relationship;
		this.idType = idType;
		this.identityNo = identityNo;
		this.birthday = birthday;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);
		AddMemberResponse rspns = (AddMemberResponse) response;
		rspns.code = jsonReader.getInt("code");
		rspns.message = jsonReader.getString("message");
		rspns.memberId = jsonReader.getString("memberId");
	}

}
