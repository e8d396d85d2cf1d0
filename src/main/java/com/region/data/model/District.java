/*
 * Pairs a district name with its zip code, both set once in the constructor.
 */
package com.region.data.model;

/**
 * 区县：名称和邮编
 */
public class District {
	private String name;
	private String zipcode;

	public District(String name, String zipcode) {
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public String getZipcode() {
		return zipcode;
	}
}
