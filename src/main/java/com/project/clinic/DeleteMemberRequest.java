/*
 * Asks the API host's deleteMember action to remove one member of a card and records the reply's
 * code and message in a DeleteMemberResponse. setParams must run before getUrl, which encodes
 * every string field; way is fixed at "Mobile".
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeleteMemberRequest extends ApiRequest {
	String way = "Mobile";
	String mcNo;
	String mcPwd;
	String memberId;

	public DeleteMemberRequest() {
		response = new DeleteMemberResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.apiHost);
		stringBuilder.append("/hcf/deleteMember.action?");
		stringBuilder.append("mcNO=");
		stringBuilder.append(encode(mcNo));
		stringBuilder.append("&mcPwd=");
		stringBuilder.append(encode(mcPwd));
		stringBuilder.append("&way=");
		stringBuilder.append(encode(way));
		stringBuilder.append("&memberId=");
		// memberId is always sent, so a null id appears as the text "null" rather than being left
		// out.
		stringBuilder.append(encode(memberId));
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

	public void setParams(String mcNo, String mcPwd, String memberId) {
		this.mcNo = mcNo;
		this.mcPwd = mcPwd;
		this.memberId = memberId;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		DeleteMemberResponse rspns = (DeleteMemberResponse) response;
		// No payload is read; code and message are the whole result.
		rspns.code = jsonReader.getInt("code");
		rspns.message = jsonReader.getString("message");
	}

}
