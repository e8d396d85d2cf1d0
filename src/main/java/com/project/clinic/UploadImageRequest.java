/*
 * Builds the upload address, with the card number as mcard.mcNO and its password as mcard.mcPwd,
 * and reads code, message and the root string from the reply. The class itself holds no image
 * data.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;

public class UploadImageRequest extends ApiRequest {
	public UploadImageRequest() {
		response = new UploadImageResponse(this);
	}

	String cardNo;
	String cardPassword;
	public void setCard(String cardNo, String cardPassword){
		this.cardNo = cardNo;
		this.cardPassword = cardPassword;
	}
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/additionalCard/uploadImage.action?");
		sb.append("mcard.mcNO=");
		sb.append(cardNo);
		sb.append("&mcard.mcPwd=");
		sb.append(cardPassword);
		return sb.toString();
	}

	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);
		UploadImageResponse uploadImageResponse = (UploadImageResponse)this.response;
		uploadImageResponse.code = sr.getInt("code");
		uploadImageResponse.message = sr.getString("message"); 
		// root is read whatever the code is, unlike the list requests, which check code first.
		uploadImageResponse.root = sr.getString("root");
	}
}
