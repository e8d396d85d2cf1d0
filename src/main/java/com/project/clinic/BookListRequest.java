/*
 * Pages through bookings for a card on the web host and turns each JSON entry into an Examinee.
 * setParams supplies the card credentials plus start and limit, and getUrl puts them in the query
 * string. parse fills the BookListResponse created in the constructor, keeping both the raw list
 * text and the parsed books.
 */
package com.project.clinic;

import com.base.json.JsonReader;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.Examinee;
import com.project.hkw.api.response.ApiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BookListRequest extends ApiRequest {

	String mcNo;
	String mcPwd;
	int start;
	int limit;

	public BookListRequest() {
		response = new BookListResponse(this);
	}

	@Override
	public String getUrl() {
		StringBuilder stringBuilder = new StringBuilder(
				ServerConnectManager.webHost);
		stringBuilder.append("/book/loadBookList.action?mcNO=");
		stringBuilder.append(encode(mcNo));
		stringBuilder.append("&mcPwd=");
		stringBuilder.append(encode(mcPwd));
		// start and limit are sent as given, with no range check here. For example, start 20 and
		// limit 10 produce "&start=20&limit=10".
		stringBuilder.append("&start=");
		stringBuilder.append(start);
		stringBuilder.append("&limit=");
		stringBuilder.append(limit);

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

	public void setParams(String mcNo, String mcPwd, int start, int limit) {
		this.mcNo = mcNo;
		this.mcPwd = mcPwd;
		this.start = start;
		this.limit = limit;
	}

	@Override
	public void parse(String content) {
		JsonReader jsonReader = new JsonReader(content);

		BookListResponse bookListResponse = (BookListResponse) response;
		bookListResponse.code = jsonReader.getInt("code");
		bookListResponse.message = jsonReader.getString("message");

		// The list is read only when code is 0. Any other code leaves list null and books empty,
		// so code must be checked before reading them.
		if (bookListResponse.code == 0) {
			bookListResponse.list = jsonReader.getString("list");

			// The same "list" key is read twice: once as raw text kept in list, and once as a list
			// of readers, one per booking object.
			List<JsonReader> feedbacks = jsonReader.getObjectList("list");
			// A null result from getObjectList skips the loop, leaving books empty even when code
			// is 0.
			if (feedbacks != null) {
				int totalProperty = feedbacks.size();

				for (int i = 0; i < totalProperty; i++) {
					JsonReader userReader = feedbacks.get(i);
					Examinee examinee = new Examinee();
					examinee.teamId = userReader.getString("teamId");
					examinee.time = userReader.getString("time");
					examinee.name = userReader.getString("name");
					examinee.idNo = userReader.getString("idNo");
					// age, maritalStatus, gender, needToNotify and state are read as ints and
					// price as a double; every other field is copied as a string.
					examinee.age = userReader.getInt("age");
					examinee.examUnit = userReader.getString("examUnit");
					examinee.examName = userReader.getString("examName");
					examinee.examAddr = userReader.getString("examAddr");
					examinee.contact = userReader.getString("contact");
					examinee.maritalStatus = userReader
							.getInt("maritalStatus");
					examinee.gender = userReader.getInt("gender");
					examinee.remark = userReader.getString("remark");
					examinee.checkinTime = userReader.getString("checkinTime");
					examinee.teamId = userReader.getString("teamId");
					examinee.rsId = userReader.getString("rsId");
					examinee.checkoutTime = userReader.getString("checkoutTime");
					examinee.price = userReader.getDouble("price");
					examinee.needToNotify = userReader.getInt("needToNotify");
					examinee.rsId = userReader.getString("rsId");
					examinee.state = userReader.getInt("state");
					examinee.bookId = userReader.getString("bookId");
					examinee.groupId = userReader.getString("groupId");
					examinee.postTime = userReader.getString("postTime");
					// Books are appended in the order the server listed them.
					bookListResponse.books.add(examinee);
				}
			}
		}
	}

}
