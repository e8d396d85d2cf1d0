package com.project.hkw.model;

public class Link {
	public String title;
	public String description;
	public String icon;
	public String url;
}
