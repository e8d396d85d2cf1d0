/*
 * Holds one examinee or booking record, which toJson serializes to a JSON string.
 */
package com.project.hkw.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Examinee {
	public String name;
	public int age;
	public int gender;
	public String idNo;
	public String time;
	public int maritalStatus;
	public String examUnit;
	public String examAddr;
	public String rsId;
	public String teamId;
	public String examName;
	public String remark;
	public String contact;
	public double price;
	public int needToNotify;
	public String checkinTime;
	public String checkoutTime;
	public int personNum;
	public int roomNum;
	public String houseType;
	public String roomType;
	public String groupId;
	public String postTime;
	public String extra; 
	public int flag;
	public int state;
	public String bookId;
	public int memberId;
	
	/**
	 * Writes only the first 23 fields, so extra, flag, state, bookId and memberId are not sent.
	 * With org.json, a null string field is left out of the object rather than written as null.
	 */
	public String toJson(){
		JSONObject obj = new JSONObject();
		try {
			obj.put("name", name);
			obj.put("age", age);
			obj.put("gender", gender);
			obj.put("idNo", idNo);
			obj.put("time", time);
			obj.put("maritalStatus", maritalStatus);
			obj.put("examUnit", examUnit);
			obj.put("examAddr", examAddr);
			obj.put("rsId", rsId);
			obj.put("teamId", teamId);
			obj.put("examName", examName);
			obj.put("remark", remark);
			obj.put("contact", contact);
			// put throws for a NaN or infinite price. The catch then skips every field after price
			// and returns the object partly filled.
			obj.put("price", price);
			obj.put("needToNotify", needToNotify);
			obj.put("checkinTime", checkinTime);
			obj.put("checkoutTime", checkoutTime);
			obj.put("personNum", personNum);
			obj.put("roomNum", roomNum);
			obj.put("houseType", houseType);
			obj.put("roomType", roomType);
			obj.put("groupId", groupId);
			obj.put("postTime", postTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return obj.toString();
	}
}
