/*
 * Builds the GET URL for updating a booking and reads back the server's status reply. setBook
 * fills the fields before getUrl runs. getUrl sends the card number, password and booking id every
 * time, then appends a book.* parameter for each Examinee field that differs from its unset
 * marker. parse copies code and message from the JSON reply into the BookUpdateResponse created in
 * the constructor.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.ApiRequest;
import com.project.hkw.model.Examinee;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BookUpdateRequest extends ApiRequest {
	String mcNo;
	String mcPwd;
	String bookId;
	public Examinee book;
	
	/**
	 * The response is created once here and filled in place by parse, so callers read results from
	 * the same instance this request holds.
	 */
	public BookUpdateRequest() {
		this.response = new BookUpdateResponse(this);
	}
	
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder(ServerConnectManager.webHost);
		sb.append("/book/update.action?mcNO=");
		sb.append(this.mcNo);
		sb.append("&mcPwd=");
		sb.append(this.mcPwd);
		sb.append("&book.bookId=");
		sb.append(this.bookId);
		// When book is null, the URL carries only the three identifying parameters. Free-text
		// fields pass through encode, while ids, times and room values are appended as they are.
		if (book != null) {
			if (book.contact != null) {
				sb.append("&book.contact=");
				sb.append(encode(book.contact));
			}
			if (book.examName != null) {
				sb.append("&book.examName=");
				sb.append(encode(book.examName));
			}
			if (book.rsId != null) {
				sb.append("&book.rsId=");
				sb.append(book.rsId);
			}
			if (book.examUnit != null) {
				sb.append("&book.examUnit=");
				sb.append(encode(book.examUnit));
			}
			if (book.examAddr != null) {
				sb.append("&book.examAddr=");
				sb.append(encode(book.examAddr));
			}
			if (book.idNo != null) {
				sb.append("&book.idNo=");
				sb.append(book.idNo);
			}
			// Each numeric field has its own unset marker: maritalStatus and age are skipped at 0,
			// gender and needToNotify at -1, and personNum and roomNum at any negative value. For
			// example, age 0 is never sent, while gender 0 is.
			if (book.maritalStatus != 0) {
				sb.append("&book.maritalStatus=");
				sb.append(book.maritalStatus);
			}
			if (book.age != 0) {
				sb.append("&book.age=");
				sb.append(book.age);
			}
			if (book.gender != -1) {
				sb.append("&book.gender=");
				sb.append(book.gender);
			}
			if (book.name != null) {
				sb.append("&book.name=");
				sb.append(encode(book.name));
			}
			if (book.remark != null) {
				sb.append("&book.remark=");
				sb.append(encode(book.remark));
			}
			if (book.needToNotify != -1) {
				sb.append("&book.needToNotify=");
				sb.append(book.needToNotify);
			}
			if (book.time != null) {
				sb.append("&book.time=");
				sb.append(book.time);
			}
			if (book.checkinTime != null) {
				sb.append("&book.checkinTime=");
				sb.append(book.checkinTime);
			}
			if (book.houseType != null) {
				sb.append("&book.houseType=");
				sb.append(book.houseType);
			}
			if (book.teamId != null) {
				sb.append("&book.teamId=");
				sb.append(book.teamId);
			}
			if (book.checkoutTime != null) {
				sb.append("&book.checkoutTime=");
				sb.append(book.checkoutTime);
			}
			if (book.personNum > -1) {
				sb.append("&book.personNum=");
				sb.append(book.personNum);
			}
			if (book.roomNum > -1) {
				sb.append("&book.roomNum=");
				sb.append(book.roomNum);
			}
			if (book.roomType != null) {
				sb.append("&book.roomType=");
				sb.append(book.roomType);
			}
			if (book.postTime != null) {
				sb.append("&book.postTime=");
				sb.append(book.postTime);
			}
		}
		return sb.toString();
	}

	/**
	 * Percent-encodes a value as UTF-8 form data, so a space becomes "+" and non-ASCII text
	 * becomes %XX bytes. Null stays null, and if the charset lookup throws, the raw value is
	 * returned.
	 */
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
	
	/**
	 * Stores the card credentials, the booking id and the Examinee whose set fields getUrl will
	 * send. It must run before getUrl.
	 */
	public void setBook(String mcNo, String mcPwd, String bookId, Examinee book) {
		this.mcNo = mcNo;
		this.mcPwd = mcPwd;
		this.bookId = bookId;
		this.book = book;
	}

	@Override
	public void parse(String result) {
		// Only code and message are read from the reply, whatever the code value is.
		JsonReader json = new JsonReader(result);
		BookUpdateResponse resp = (BookUpdateResponse) this.response;
		resp.code = json.getInt("code");
		resp.message = json.getString("message");
	}
	
}
