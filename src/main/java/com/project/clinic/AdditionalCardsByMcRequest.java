/*
 * Lists the supplementary cards tied to a card number. setMcNo stores the number, and getUrl sends
 * it as mcard.mcNO. parse fills AdditionalCardsResult. When code is not 0, or the "list" array is
 * absent, parse stops after code and message and cards stays empty. Each array element otherwise
 * becomes one SupplementCardInfo, added in reply order.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.util.List;

public class AdditionalCardsByMcRequest extends ApiRequest{
	String mcNo;
	
	public AdditionalCardsByMcRequest(){
		response = new AdditionalCardsResult(this);
	}
	
	@Override
	public String getUrl() {
		String url = ServerConnectManager.webHost + "/additionalCard/findAdditionalCardsByMC.action?mcard.mcNO=" + mcNo;
		
		return url;
	}
	
	public void setMcNo(String mcNo){
		this.mcNo = mcNo;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		AdditionalCardsResult reslta = ((AdditionalCardsResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		if (reslta.code != 0 )
			return;
		
		// Keeps the list's raw JSON text alongside the parsed cards.
		reslta.rawList = json.getString("list");
		final List<JsonReader> list = json.getObjectList("list");
		if (list == null ) return;
		
		final int size = list.size();
		// Each element is read with the same keys as the single-card request, so a list of 3
		// elements adds 3 cards in that order.
		for (int idx = 0; idx < size; ++idx) {
			final JsonReader item = list.get(idx);
			SupplementCardInfo supplementCard = new SupplementCardInfo();
			supplementCard.cardId = item.getString("cardId");
			supplementCard.cardNo = item.getString("cardNO");
			supplementCard.addresseeContact = item.getString("addresseeContact");
			supplementCard.mobilePhone = item.getString("mobilePhone");
			supplementCard.address = item.getString("address");
			supplementCard.attachmentUrls = item.getString("attachmentURLs");
			supplementCard.identityNo = item.getString("identityNo");
			supplementCard.province = item.getString("province");
			supplementCard.addressee = item.getString("addressee");
			supplementCard.memberId = item.getInt("memberId");
			supplementCard.memberName = item.getString("memberName");
			supplementCard.district = item.getString("district");
			supplementCard.postcode = item.getString("postcode");
			supplementCard.cardStatus = item.getString("cardStatus");
			supplementCard.city = item.getString("city");
			supplementCard.cardBalance = item.getString("cardBalance");
			// cards is appended to and never cleared, so parsing twice with the same request
			// object doubles the list.
			reslta.cards.add(supplementCard);
		}
	}

}
