/*
 * Optional sort and paging values, each held as a string. A null field is left out of the URL.
 */
package com.project.clinic;

public class SortPageFilter {
	public String orderBy;
	public String orderVector;
	public String start;
	public String limit;
}
