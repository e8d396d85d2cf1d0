/*
 * Loads one shop's details by rsNo and, on success, copies fields of the reply's root object into
 * a Note stored as the response's shop. The root object is first kept as text in rootJson and then
 * re-parsed by a second JsonReader.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Note;
import com.project.hkw.api.response.ApiRequest;

public class ShopDetailByIdRequest extends ApiRequest {
	public ShopDetailByIdRequest() {
		response = new ShopDetailByIdResponse(this);
	}
	
	String rsNo;
	public void setRsNo(String rsNo){
		this.rsNo = rsNo;
	}
	
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/loadShopDetailById.action?rsNo=");
		sb.append(this.rsNo);
		return sb.toString();
	}


	@Override
	public void parse(String r) {
		JsonReader sr = new JsonReader(r);
		ShopDetailByIdResponse newShopDetailByIdResponse = (ShopDetailByIdResponse)this.response;
		newShopDetailByIdResponse.code = sr.getInt("code");
		newShopDetailByIdResponse.message = sr.getString("message"); 
		
		// On a non-zero code, shop keeps the empty Note that the response was created with, and
		// rootJson stays null.
		if (newShopDetailByIdResponse.code == 0) {
			
			newShopDetailByIdResponse.rootJson = sr.getString("root");
			
			// root is read as a string and re-parsed, so the reads below work on that nested
			// object rather than on the whole reply.
			JsonReader record = new JsonReader(newShopDetailByIdResponse.rootJson);
			if (record != null) 
			{
				Note item = new Note();
				item.address = record.getString("address");
				item.imgUrl = record.getString("imgUrl");
				// The JSON key phone fills the Note's mobile field.
				item.mobile = record.getString("phone");
				item.title = record.getString("title");
				item.wayUrl = record.getString("wayUrl");		
				item.website = record.getString("website");				

				newShopDetailByIdResponse.shop = item;
			}
			
		}
	}
}
