/*
 * Receives the address text found for a location by a reverse geocode.
 */
package com.project.hkw.map;

/**
 * 逆地址解析结果回调
 */
public interface AddressCallback {
	public void onAddress(String address);
}
