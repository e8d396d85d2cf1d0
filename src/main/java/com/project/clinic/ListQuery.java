/*
 * Plain string fields for list limits, group, search, ordering and paging; all null until set.
 */
package com.project.clinic;

public class ListQuery {
	public String upLimit;
	public String downLimit;
	public String groupId;
	public String search;
	public String orderBy;
	public String orderVector;
	public String start;
	public String limit;
}
