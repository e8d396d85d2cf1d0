/*
 * Holds a city name and its districts. The list is returned live, so callers such as the XML
 * handler add to it directly.
 */
package com.region.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市及其区县
 */
public class City {
	private String name;
	private List<District> districtList = new ArrayList<District>();

	public City(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<District> getDistrictList() {
		return districtList;
	}
}
