/*
 * Hospital list result holding the total count, the parsed hospitals and the raw list text in
 * extra. extra starts as an empty string until parse sets it.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class HospitalListResponse extends BaseResponse {
	public int totalProperty;
	String extra = "";
	public ArrayList hospitals;
	
	public HospitalListResponse() {
		this.hospitals = new ArrayList();
	}
	
	@Override
	public String toString() {
		return super.toString() + ", totalProperty=" + this.totalProperty;
	}
}
