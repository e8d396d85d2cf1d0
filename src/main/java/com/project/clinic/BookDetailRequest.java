/*
 * Loads one booking's details for a card number and password. setBookInfo stores the three values,
 * getUrl puts them unencoded into the query, and parse turns the reply's "root" object into an
 * Examinee. When code is not 0, only code and message are set, and detail keeps its initial empty
 * Examinee.
 */
package com.project.clinic;

import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.Examinee;
import com.project.hkw.net.ServerConnectManager;
import com.base.json.JsonReader;

public class BookDetailRequest extends ApiRequest{
	String mcNo;
	String mcPwd;
	String bookId;
	
	public BookDetailRequest(){
		response = new BookDetailResult(this);
	}
	
	@Override
	public String getUrl() {
		final StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/book/loadBookDetail.action?mcNO=");
		sb.append(mcNo);
		sb.append("&mcPwd=");
		sb.append(mcPwd);
		sb.append("&book.bookId=");
		sb.append(bookId);
		
		return sb.toString();
	}
	
	public void setBookInfo(String mcNo,String mcPwd,String bookId){
		this.mcNo = mcNo;
		this.mcPwd = mcPwd;
		this.bookId = bookId;
	}

	@Override
	public void parse(String body) {
		JsonReader json = new JsonReader(body);
		BookDetailResult reslta = ((BookDetailResult)response);
		reslta.code = json.getInt("code");
		reslta.message = json.getString("message");
		if (reslta.code != 0)
			return;
		
		// The root object is read back as text and parsed again by a second JsonReader; rawRoot
		// keeps that text.
		reslta.rawRoot = json.getString("root");
		JsonReader root = new JsonReader(reslta.rawRoot);
		if (root == null ) return;
		
		// A fresh Examinee is filled, so each successful parse replaces detail as a whole.
		Examinee detail = new Examinee();
		
		// Reads five keys that BookTerminateRequest does not: examName, groupId, age, rsId and
		// postTime.
		detail.name = root.getString("name");
		detail.maritalStatus = root.getInt("maritalStatus");
		detail.idNo = root.getString("idNo");
		detail.examUnit = root.getString("examUnit");
		detail.examAddr = root.getString("examAddr");
		detail.contact = root.getString("contact");
		detail.state = root.getInt("state");
		detail.houseType = root.getString("houseType");
		detail.roomType = root.getString("roomType");
		detail.roomNum = root.getInt("roomNum");
		detail.personNum = root.getInt("personNum");
		detail.checkinTime = root.getString("checkinTime");
		detail.checkoutTime = root.getString("checkoutTime");
		detail.needToNotify = root.getInt("needToNotify");
		detail.time = root.getString("time");
		detail.remark = root.getString("remark");
		detail.examName = root.getString("examName");
		detail.groupId = root.getString("groupId");
		detail.age = root.getInt("age");
		detail.rsId = root.getString("rsId");
		detail.postTime = root.getString("postTime");
			
		reslta.detail = detail;
	}
}
