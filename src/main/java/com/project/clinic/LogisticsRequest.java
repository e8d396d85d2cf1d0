/*
 * Fetches parcel and log entries from the web host's getLogistics action. The URL carries no
 * parameters; buildQuery returns the rsNo and business_id pairs separately. parse reads resultCode
 * and msg instead of code and message. On 0 it turns each content entry into an Attachment parcel
 * and each of its loggers into a ContactInfo log line.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Attachment;
import com.project.hkw.model.ContactInfo;
import com.project.hkw.api.response.ApiRequest;

import java.util.List;

public class LogisticsRequest extends ApiRequest {

	String rsNo;
	String businessId;

	public LogisticsRequest() {
		response = new LogisticsResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder builder = new StringBuilder(ServerConnectManager.webHost);
		builder.append("/getLogistics.action");
		return builder.toString();
	}

	public void setParams(String rsNo, String business_id) {
		this.rsNo = rsNo;
		this.businessId = business_id;
	}

	public String buildQuery() {
		StringBuilder builder = new StringBuilder("");
		// The query has the shape "&rsNo=A1&business_id=B2", with values appended without
		// encoding.
		builder.append("&rsNo=").append(rsNo);
		builder.append("&business_id=").append(businessId);
		return builder.toString();
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);
		LogisticsResponse logisticsResponse = (LogisticsResponse) response;
		// This reply uses resultCode and msg, which are mapped into the usual code and message
		// fields.
		logisticsResponse.code = jsonReader.getInt("resultCode");
		logisticsResponse.message = jsonReader.getString("msg");
		if (logisticsResponse.code == 0) {
			logisticsResponse.content = jsonReader.getString("content");

			List<JsonReader> cots = jsonReader.getObjectList("content");
			if (cots != null) {
				for (int i = 0, size = cots.size(); i < size; i++) {
					JsonReader cotReader = cots.get(i);
					Attachment attachment = new Attachment();
					attachment.packageName = cotReader.getString("packageName");
					attachment.courierNumber = cotReader
							.getString("courierNumber");
					attachment.carrier = cotReader.getString("carrier");
					// Log lines from all parcels go into one flat logs list, so the response does
					// not record which parcel each line belongs to.
					List<JsonReader> loggers = cotReader
							.getObjectList("loggers");
					if (loggers != null) {
						for (int j = 0; j < loggers.size(); j++) {
							JsonReader loggerReader = loggers.get(j);
							ContactInfo contactInfo = new ContactInfo();
							contactInfo.logTime = loggerReader
									.getString("logtime");
							// The log text comes from the key "not" and is stored in address.
							contactInfo.address = loggerReader.getString("not");
							logisticsResponse.logs.add(contactInfo);
						}
					}

					logisticsResponse.parcels.add(attachment);
				}
			}
		}

	}

}
