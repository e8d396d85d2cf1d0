/*
 * Holds one shop's fields and converts them to and from a NodeList payload string. parse reads
 * back the same keys that toPayload writes, so a renamed key must be changed in both methods.
 */
package com.ralrinia.life.model;

import com.base.hkw.data.NodeList;

public class RetailShop {

	public String shopName;
	public double latitude;
	public double longitude;
	public String address;
	public String phone;
	public String rsType;
	public String shopId; //商家ID
	
	public String toPayload() {
		NodeList nodes = new NodeList();
		nodes.putValueIfAbsent("Shopname", shopName);
		nodes.putValueIfAbsent("latitude", latitude + "");
		nodes.putValueIfAbsent("longitude", longitude + "");
		nodes.putValueIfAbsent("ShopAdress", address);
		nodes.putValueIfAbsent("ShopPhone", phone);
		// A null rsType or shopId is written as the text "null", and parse returns that text
		// rather than null.
		nodes.putValueIfAbsent("rsType", rsType + "");
		nodes.putValueIfAbsent("id", shopId + "");
		return nodes.serialize();
	}
	
	public void parse(String payload) {
		NodeList nodes = new NodeList();
		nodes.parse(payload);
		shopName = nodes.getString("Shopname");
		address = nodes.getString("ShopAdress");
		phone = nodes.getString("ShopPhone");
		// Coordinates travel as text, so a value that is not a decimal number makes parseDouble
		// throw, and the fields after it stay unassigned.
		latitude = Double.parseDouble(nodes.getString("latitude"));
		longitude = Double.parseDouble(nodes.getString("longitude"));
		rsType = nodes.getString("rsType");
		shopId = nodes.getString("id");
	}
}
