/*
 * Describes a file attachment and its parcel shipping details.
 */
package com.project.hkw.model;

public class Attachment {
	public String fileName;
	public String url;
	public String mimeType;
	public String packageName;
	public String courierNumber;
	public String carrier;
}
