/*
 * Holds contact details plus a serial number and log time.
 */
package com.project.hkw.model;

public class ContactInfo {
	public String name; 
	public String phone;
	public String email;
	public String address;
	public String serialNo;
	public String logTime;
}
