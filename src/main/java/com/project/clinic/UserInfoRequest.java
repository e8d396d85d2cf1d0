/*
 * Looks up the account summary for a card number and fills the AccountSummary held by
 * UserInfoResponse. mcNo defaults to the empty string and is appended as given. On code 0, parse
 * copies the top-level account fields into resp.card and then takes validityDate from the root
 * list.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

public class UserInfoRequest extends ApiRequest {
	public String mcNo = "";

	public UserInfoRequest() {
		this.response = new UserInfoResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/hmp/getInfoByNO.action?mcNO=");
		sb.append(this.mcNo);
		return sb.toString();
	}

	public void setMcNo(String mcNo) {
		this.mcNo = mcNo;
	}

	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		UserInfoResponse resp = (UserInfoResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
		if (resp.code == 0) { // OK
			resp.card.balance = json.getString("balance");
			resp.card.cardNo = json.getString("cardNo");
			resp.card.mobile = json.getString("mobile");
			resp.card.email = json.getString("email");
			resp.card.city = json.getString("city");
			resp.card.frozenFund = json.getString("frozenFund");
			// additionalCardAllow is read as an int; every other account field is read as a
			// string.
			resp.card.additionalCardAllow = json.getInt("additionalCardAllow");
			List root = json.getObjectList("root");
			// the last entry's validity date wins
			if (root != null) {
				// An empty or absent root list leaves validityDate unchanged. Each element is
				// treated as a JsonReader.
				for (JsonReader child : (List<JsonReader>) root) {
					resp.card.validityDate = child.getString("validityDate");
				}
			}
		}
	}
}
