/*
 * Fetches buyer details for a serial number from the web host and maps the reply into a Relation.
 * setCredentials fills the three query values, and getUrl encodes them. On code 0, parse re-reads
 * the "root" text as its own JSON object, whose "after" and "before" objects become a Location2
 * and a ContactInfo.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.ContactInfo;
import com.project.hkw.model.Location2;
import com.project.hkw.model.Relation;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BuyerDetailRequest extends ApiRequest {

	String mcNo;
	String serialNo;
	String mcPwd;

	public BuyerDetailRequest() {
		response = new BuyerDetailResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/loadBuyerDetail.action?");
		stringBuilder.append("serialNo=");
		stringBuilder.append(encode(serialNo));
		stringBuilder.append("&mcNO=");
		stringBuilder.append(encode(mcNo));
		stringBuilder.append("&mcPwd=");
		stringBuilder.append(encode(mcPwd));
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

	public void setCredentials(String mcNo, String serialNo, String mcPwd) {
		this.mcNo = mcNo;
		this.serialNo = serialNo;
		this.mcPwd = mcPwd;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);
		BuyerDetailResponse buyerDetailResponse = (BuyerDetailResponse) response;
		buyerDetailResponse.code = jsonReader.getInt("code");
		buyerDetailResponse.message = jsonReader.getString("message");

		if (buyerDetailResponse.code == 0) {
			// root is kept as raw text and then parsed again. The nested "after" and "before"
			// values are likewise read as strings and wrapped in new readers, so each level is
			// parsed from its own text.
			buyerDetailResponse.root = jsonReader.getString("root");
			jsonReader = new JsonReader(buyerDetailResponse.root);
			if (jsonReader != null) {
				Relation relation = new Relation();
				JsonReader afterReader = new JsonReader(
						jsonReader.getString("after"));
				Location2 location2 = new Location2();
				// The "after" object supplies the address, buyer, contact and district fields of
				// the location.
				location2.address = afterReader.getString("address");
				location2.buyer = afterReader.getString("buyer");
				location2.contact = afterReader.getString("contact");
				location2.district = afterReader.getString("district");
				JsonReader beforeReader = new JsonReader(
						jsonReader.getString("before"));
				ContactInfo contactInfo = new ContactInfo();
				// The "before" object uses the lower-case keys "serialno" and "storename", which
				// fill serialNo and name of the contact.
				contactInfo.serialNo = beforeReader.getString("serialno");
				contactInfo.name = beforeReader.getString("storename");

				relation.contact = contactInfo;
				relation.location = location2;

				// detail is replaced only on code 0; otherwise it stays as the empty Relation the
				// response starts with.
				buyerDetailResponse.detail = relation;
			}
		}
	}

}
