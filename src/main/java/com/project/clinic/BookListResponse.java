/*
 * Holds one page of bookings: the raw list text, and the parsed Examinee entries that
 * BookListRequest.parse appends to books.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class BookListResponse extends BaseResponse {

	public int totalProperty;
	public String list;
	public ArrayList books = new ArrayList();

	final BookListRequest outer;

	public BookListResponse(BookListRequest outer) {
		super();
		this.outer = outer;
	}

	/**
	 * Appends ", totalProperty= " and the count to the base class's text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(super.toString());
		builder.append(", totalProperty= ").append(totalProperty);
		return builder.toString();
	}

}
