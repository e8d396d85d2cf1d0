/*
 * Holds a region, a street address and buyer contact strings.
 */
package com.project.hkw.model;

public class Location2 {
	public String province;
	public String city;
	public String district;
	public String address;
	public String buyer;
	public String contact;
}
