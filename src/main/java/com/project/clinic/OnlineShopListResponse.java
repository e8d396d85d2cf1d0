/*
 * Holds a page of online shops. items receives ShopDetail objects from the request's parse,
 * listJson holds the raw list text, and toString adds totalCount to the base description.
 */
package com.project.clinic;

import com.project.hkw.api.response.BaseResponse;

import java.util.ArrayList;

public class OnlineShopListResponse extends BaseResponse
{
	final OnlineShopListRequest owner;
	public int totalCount;
	public String listJson;
	/**
	 * A raw ArrayList created in the constructor, so it is never null.
	 */
	public ArrayList items;

	public OnlineShopListResponse(OnlineShopListRequest owner)
	{
		items = new ArrayList();
		this.owner = owner;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", totalProperty= ");
		sb.append(totalCount);
		return sb.toString();
	}
}
