/*
 * Plain string fields for shop filtering by team, category, district and search, with ordering and
 * paging.
 */
package com.project.clinic;

public class ShopFilter {
	public String teamId;
	public String rsCategory;
	public String district;
	public String search;
	public String orderBy;
	public String orderVector;
	public String listSort;
	public String start;
	public String limit;
}
