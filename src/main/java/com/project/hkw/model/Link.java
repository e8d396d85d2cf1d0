/*
 * Holds a link entry with its text, icon, edit time and reply.
 */
package com.project.hkw.model;

public class Link {
	public String title;
	public String description;
	public String icon;
	public String url;
	public String content;
	public String lastEditTime;
	public String reply;
	public String replyTime;
}
