// Stand-in for the Baidu Map SDK (v3.x) class com.baidu.mapapi.search.geocode.ReverseGeoCodeResult,
// which is not served here: an address and its parts, as given to it.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
	private final String address;
	private final AddressComponent addressDetail = new AddressComponent();

	public ReverseGeoCodeResult(String address, String city) {
		this.address = address;
		addressDetail.city = city;
	}

	public String getAddress() {
		return address;
	}

	public AddressComponent getAddressDetail() {
		return addressDetail;
	}

	public static class AddressComponent {
		public String city;
	}
}
