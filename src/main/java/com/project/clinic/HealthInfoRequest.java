/*
 * Requests one health article by id and maps the reply into a CollectNews. setInfoId must run
 * before getUrl, which appends the id as given. parse stores code and message. When code is 0, it
 * also keeps the "root" text and re-parses it with a fresh JsonReader to fill the article fields.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.CollectNews;

public class HealthInfoRequest extends ApiRequest {
	String infoId;

	public HealthInfoRequest() {
		this.response = new HealthInfoResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/health/getHealthyInfo.action?infoId=");
		sb.append(this.infoId);
		return sb.toString();
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	@Override
	public void parse(String result) {
		JsonReader json = new JsonReader(result);
		HealthInfoResponse resp = (HealthInfoResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
		if (resp.code == 0) {
			resp.root = json.getString("root");
			// root is read as a string and then parsed again, so the article object is reached
			// through its text form rather than as a nested reader.
			JsonReader json2 = new JsonReader(resp.root);
			if (json2 != null) {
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
				resp.info = info;
			}
		}
	}
}
