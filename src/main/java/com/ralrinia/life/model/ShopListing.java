/*
 * Serialises a location plus its list of RetailShop entries into one NodeList payload and rebuilds
 * them from it. Each shop travels as its own nested payload string under "ShopList", produced by
 * RetailShop.toPayload and read back by RetailShop.parse.
 */
package com.ralrinia.life.model;

import com.base.hkw.data.NodeList;

import java.util.ArrayList;
import java.util.List;

public class ShopListing {

	public double latitude;
	public double longitude;
	public String address;
	public String phone;
	public List shops;
	public long updateTime;
	
	public ShopListing() {
		shops = new ArrayList();
		updateTime = 0;
	}

	public String toPayload() {
		NodeList nodes = new NodeList();
		nodes.putValueIfAbsent("latitude", latitude + "");
		nodes.putValueIfAbsent("longitude", longitude + "");
		nodes.putValueIfAbsent("ShopAdress", address);
		nodes.putValueIfAbsent("ShopPhone", phone);
		List subnodes = new ArrayList();
		// Every element must be a RetailShop; any other type fails the cast.
		for (Object item : shops) {
			RetailShop shop = (RetailShop) item;
			subnodes.add(shop.toPayload());
		}
		nodes.putValuesIfAbsent("ShopList", subnodes);
		// Serialising stamps updateTime with the current clock, so toPayload changes this object
		// and two calls can give different payloads.
		updateTime = System.currentTimeMillis();
		nodes.putValueIfAbsent("updateTime", updateTime + "");
		return nodes.serialize();
	}
	
	public void parse(String payload) {
		NodeList nodes = new NodeList();
		nodes.parse(payload);
		latitude = Double.parseDouble(nodes.getString("latitude"));
		longitude = Double.parseDouble(nodes.getString("longitude"));
		address = nodes.getString("ShopAdress");
		phone = nodes.getString("ShopPhone");
		// Cleared first so that parsing replaces, rather than appends to, any shops already held.
		shops.clear();
		List subnodes = nodes.getValues("ShopList");
		for (Object item : subnodes) {
			String spayload = (String) item;
			RetailShop shop = new RetailShop();
			shop.parse(spayload);
			shops.add(shop);
		}
		updateTime = nodes.getLong("updateTime");
	}
}
