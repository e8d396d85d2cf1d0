/*
 * Sends a change to a card holder's profile to the API host's editCardHolderInfo action. The card
 * number, old password and edit type always go in the query, followed only by the non-null fields
 * of a CardHolderEdit. Unlike the other requests here, it uses a SimpleResponse and reads its
 * outcome from a "success" key.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EditCardHolderRequest extends ApiRequest {
	public String mcNo;
	public String oldPwd;
	public String editType;
	public CardHolderEdit edit;

	public EditCardHolderRequest() {
		response = new SimpleResponse();
	}

	@Override
	public String getUrl() {
		StringBuilder builder = new StringBuilder(ServerConnectManager.apiHost);
		builder.append("/hmp/editCardHolderInfo.action?");
		builder.append("mcNO=");
		builder.append(encode(mcNo));
		// The query key is "oldpwd" in lower case, though the field is oldPwd.
		builder.append("&oldpwd=");
		builder.append(encode(oldPwd));
		builder.append("&editType=");
		builder.append(encode(editType));
		// A null edit sends just the three base keys. Otherwise each field is added only when set,
		// so an edit with only mobile filled adds one "&mobile=" pair. String.valueOf turns each
		// value into text before encoding.
		if (edit != null) {
			if (edit.email != null) {
				builder.append("&email=");
				builder.append(encode(String.valueOf(edit.email)));
			}
			if (edit.nickName != null) {
				builder.append("&nickName=");
				builder.append(encode(String.valueOf(edit.nickName)));
			}
			if (edit.openingBank != null) {
				builder.append("&openingBank=");
				builder.append(encode(String.valueOf(edit.openingBank)));
			}
			if (edit.birthday != null) {
				builder.append("&birthday=");
				builder.append(encode(String.valueOf(edit.birthday)));
			}
			if (edit.mobile != null) {
				builder.append("&mobile=");
				builder.append(encode(String.valueOf(edit.mobile)));
			}
			if (edit.password != null) {
				builder.append("&password=");
				builder.append(encode(String.valueOf(edit.password)));
			}
			if (edit.verifyCode != null) {
				builder.append("&verifyCode=");
				builder.append(encode(String.valueOf(edit.verifyCode)));
			}
		}

		return builder.toString();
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

	public void setParams(String mcNo, String oldPwd, String editType,
			CardHolderEdit edit) {
		this.mcNo = mcNo;
		this.oldPwd = oldPwd;
		this.editType = editType;
		this.edit = edit;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		SimpleResponse rspns = (SimpleResponse) response;
		// success is stored as text in the text field. code is not read, so the outcome is in text
		// and message.
		rspns.text = jsonReader.getString("success");
		rspns.message = jsonReader.getString("message");

	}

}
