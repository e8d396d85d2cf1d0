/*
 * Holds one health article. info starts as an empty CollectNews, and parse replaces it when the
 * code is 0.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;
import com.project.hkw.model.CollectNews;

public class HealthInfoResponse extends BaseResponse {
	public String root;
	public CollectNews info;

	final HealthInfoRequest request;

	public HealthInfoResponse(HealthInfoRequest req) {
		this.info = new CollectNews();
		this.request = req;
	}
}
