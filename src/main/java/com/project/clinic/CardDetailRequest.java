/*
 * Pages through a card's usage records for one year. setQuery stores number, start, limit and
 * year, and getUrl writes them into the query. parse turns each element of the reply's "root"
 * array into an AdvanceRecord. With a nonzero code or a missing array, only code and message are
 * set.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.AdvanceRecord;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

import java.util.List;

public class CardDetailRequest extends ApiRequest{
	String mcNo;
	int start;
	int limit;
	String year;
	
	public CardDetailRequest(){
		response = new CardDetailResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/hmp/getDetailByNO.action?mcNO=");
		sb.append(mcNo);
		sb.append("&start=");
		sb.append(start);
		sb.append("&limit=");
		sb.append(limit);
		sb.append("&year=");
		sb.append(year);
		
		return sb.toString();
	}
	
	/**
	 * start and limit go into the query as plain integers with no range check, e.g. start 20 and
	 * limit 10 give "&start=20&limit=10".
	 */
	public void setQuery(String mcNo, int start,int limit,String year){
		this.mcNo = mcNo;
		this.start = start;
		this.limit = limit;
		this.year = year;
	}
	

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		CardDetailResult reslta = ((CardDetailResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		if (reslta.code != 0)
			return;
		
		// This reply keeps its list under "root", not "list"; rawList holds that text.
		reslta.rawList = json.getString("root");
		final List<JsonReader> list = json.getObjectList("root");
		if (list == null ) return;
		
		final int size = list.size();
		for (int idx = 0; idx < size; ++idx) {
			final JsonReader item = list.get(idx);
			AdvanceRecord advanceRecord = new AdvanceRecord();
			advanceRecord.coDate = item.getString("coDate");
			advanceRecord.coSwipe = item.getString("coSwipe");
			advanceRecord.coType = item.getString("coType");
			advanceRecord.rsTitle = item.getString("rsTitle");
			advanceRecord.rsNo = item.getString("rsNo");
			advanceRecord.ueStatus = item.getInt("ueStatus");
			advanceRecord.coId = item.getString("coId");
			advanceRecord.coState = item.getInt("coState");
			// The record's num comes from the upper-case key "NUM".
			advanceRecord.num = item.getString("NUM");
			// records only grows, so reusing one request for the next page appends to the earlier
			// pages' records.
			reslta.records.add(advanceRecord);
		}
	}
}
