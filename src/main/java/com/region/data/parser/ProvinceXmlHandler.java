/*
 * SAX callback that builds a province, city and district tree from start tags alone. The province
 * and city fields remember the last element opened, so each city joins the most recent province
 * and each district joins the most recent city.
 */
package com.region.data.parser;

import com.region.data.model.City;
import com.region.data.model.District;
import com.region.data.model.Province;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析 province_data.xml：
 * &lt;root&gt;&lt;province name=""&gt;&lt;city name=""&gt;&lt;district name="" zipcode=""/&gt;&lt;/city&gt;&lt;/province&gt;&lt;/root&gt;
 */
public class ProvinceXmlHandler extends DefaultHandler {
	private List<Province> dataList = new ArrayList<Province>();
	private Province province;
	private City city;

	public List<Province> getDataList() {
		return dataList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Tags other than these three, such as the root, are ignored. A city before any province,
		// or a district before any city, would find a null parent.
		if (qName.equals("province")) {
			province = new Province(attributes.getValue("name"));
			dataList.add(province);
		} else if (qName.equals("city")) {
			city = new City(attributes.getValue("name"));
			province.getCityList().add(city);
		} else if (qName.equals("district")) {
			city.getDistrictList().add(new District(attributes.getValue("name"), attributes.getValue("zipcode")));
		}
	}
}
