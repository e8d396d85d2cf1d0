/*
 * Holds one statistic row of totals, rank, year and month, plus availability, capacity and room
 * price fields.
 */
package com.project.hkw.model;

public class Statistic {
	public String description;
	public String label;
	public String unit;
	public int total;
	public int count;
	public int rank;
	public int year;
	public int month;
	public int available;
	public int capacity;
	public int favourablePrice;
	public String houseType;
	public String roomType;
	public int originalPrice;
	public String remark;
	public int wellnessId;
}
