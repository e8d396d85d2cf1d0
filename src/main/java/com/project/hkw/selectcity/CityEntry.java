/*
 * One row of the city list, with an id, a type, a display name and an index letter set through
 * setters. A header row reuses the letter as its name and has no id.
 */
package com.project.hkw.selectcity;

/**
 * 城市列表的一行：城市(type "2")，或按首字母分组的字母标题行(type "1"，名称就是字母)
 */
public class CityEntry {
	private String id;
	private String type;
	private String name;
	private String letter;

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	/**
	 * Null for header rows, which never set an id.
	 */
	public String getCityId() {
		return id;
	}

	public String getCityName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getLetter() {
		return letter;
	}
}
