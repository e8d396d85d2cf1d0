/*
 * Plain holder of one record's date, swipe, type, title, number, status fields, id and count.
 */
package com.project.hkw.model;

public class AdvanceRecord {
	public String coDate;
	public String coSwipe;
	public String coType;
	public String rsTitle;
	public String rsNo;
	public int ueStatus;
	public String coId;
	public int coState;
	public String num;
}
