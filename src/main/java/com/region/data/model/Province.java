/*
 * Holds a province name and a live, mutable list of its cities that callers fill in place.
 */
package com.region.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份及其城市
 */
public class Province {
	private String name;
	private List<City> cityList = new ArrayList<City>();

	public Province(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<City> getCityList() {
		return cityList;
	}
}
