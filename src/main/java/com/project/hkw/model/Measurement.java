/*
 * Holds one measurement item: code, name, precision, min-max range and log data.
 */
package com.project.hkw.model;

public class Measurement {
	public String code;
	public String name;
	public int precision;
	public int min;
	public int max;
	public String logId;
	public String ltime;
	public int remark;
	public int type;
	public int score;
}
