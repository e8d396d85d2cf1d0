/*
 * Fetches one supplementary card by its id. setCardId supplies the id, and getUrl appends it
 * unencoded to the web host path. parse copies the reply's fields into a new SupplementCardInfo.
 * It reads the card fields whatever the code is, unlike the card-list request.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

public class AdditionalCardByIdRequest extends ApiRequest{
	String cardId;
	
	public AdditionalCardByIdRequest(){
		response = new AdditionalCardByIdResult(this);
	}
	
	@Override
	public String getUrl() {
		String url = ServerConnectManager.webHost + "/additionalCard/getAdditionalCardById.action?cardId=" + cardId;
		
		return url;
	}
	
	public void setCardId(String cardId){
		this.cardId = cardId;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		AdditionalCardByIdResult reslta = ((AdditionalCardByIdResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		// The card fields sit at the top level of the reply, next to code and message, not under a
		// nested object; note the keys "cardNO" and "attachmentURLs", whose case differs from the
		// field names.
		SupplementCardInfo supplementCard = new SupplementCardInfo();
		supplementCard.cardId = json.getString("cardId");
		supplementCard.cardNo = json.getString("cardNO");
		supplementCard.addresseeContact = json.getString("addresseeContact");
		supplementCard.mobilePhone = json.getString("mobilePhone");
		supplementCard.address = json.getString("address");
		supplementCard.attachmentUrls = json.getString("attachmentURLs");
		supplementCard.identityNo = json.getString("identityNo");
		supplementCard.province = json.getString("province");
		supplementCard.addressee = json.getString("addressee");
		supplementCard.memberId = json.getInt("memberId");
		supplementCard.memberName = json.getString("memberName");
		supplementCard.district = json.getString("district");
		supplementCard.postcode = json.getString("postcode");
		supplementCard.cardStatus = json.getString("cardStatus");
		supplementCard.city = json.getString("city");
		supplementCard.cardBalance = json.getString("cardBalance");
		// Replaces the empty SupplementCardInfo the result was created with.
		reslta.card = supplementCard;
	}
}
