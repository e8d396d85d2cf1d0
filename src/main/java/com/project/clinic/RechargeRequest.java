/*
 * Lists recharge records for a card number. setQuery stores the number and a type, getUrl sends
 * both, and parse turns each "root" element into an Address holding date, type and sum. A nonzero
 * code or a missing array leaves records empty.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.Address;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.util.List;

public class RechargeRequest extends ApiRequest{
	String mcNo;
	/**
	 * Sent as "&type=1" unless setQuery passes another value.
	 */
	int type = 1;
	
	public RechargeRequest(){
		response = new RechargeResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/hmp/getRechargesByNO.action?mcNO=");
		sb.append(mcNo);
		sb.append("&type=");
		sb.append(type);
		
		return sb.toString();
	}
	
	public void setQuery(String mcNo, int type){
		this.mcNo = mcNo;
		this.type = type;
	}
	

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		RechargeResult reslta = ((RechargeResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		if (reslta.code != 0)
			return;
		
		final List<JsonReader> list = json.getObjectList("root");
		if (list == null ) return;
		
		final int size = list.size();
		for (int idx = 0; idx < size; ++idx) {
			final JsonReader item = list.get(idx);
			Address record = new Address();
			record.recDate = item.getString("recDate");
			record.recType = item.getString("recType");
			record.recSum = item.getString("recSum");
			// records is only appended to, so each parse on the same request adds to the earlier
			// records.
			reslta.records.add(record);
		}
	}
}
