/*
 * Holds a booking-detail reply: rawRoot is the "root" object's JSON text, and detail is the
 * Examinee built from it.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;
import com.project.hkw.model.Examinee;

public class BookDetailResult extends BaseResponse{
	public String rawRoot;
	final BookDetailRequest owner;
	public Examinee detail = new Examinee();
	
	public BookDetailResult(BookDetailRequest owner){
		this.owner = owner;
	}
}
