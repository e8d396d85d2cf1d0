/*
 * Holds one merchant outlet record. fromRecord copies each flat field from a JsonReader. It then
 * takes the category name from the nested rsCategory object and parses the gpDistrict string as
 * JSON into the embedded MerchantGroup.
 */
package com.project.hkw.model;

import com.base.json.JsonReader;

public class Restaurant {
	public String rsId;
	public String rsTitle;
	public String rsNo;
	public String rsPhone;
	public String rsAddress;
	public String province;
	public String city;
	public String district;
	public double latitude;
	public double longitude;
	public double favorableRate;
	public double avgGoods;
	public double avgEnvironment;
	public double avgServer;
	public double avgPay;
	public String merchantCount;
	public String sortOrder;
	public String rsDes;
	public String rsSummary;
	public String rsSpecial;
	public String activateDate;
	public String hasCo;
	public String identifyCode;
	public String importTime;
	public String pointValue;
	public String prtMcName;
	public String recommend;
	public String rsCategory;
	public String rsContact;
	public String rsCoordinates;
	public String rsName;
	public String rsRemark;
	public String categoryName;

	/**
	 * Created with the object, so fromRecord can fill it in place without a null check.
	 */
	public MerchantGroup group = new MerchantGroup();

	public void fromRecord(JsonReader reader) {
		// A null reader leaves every field, group included, unchanged.
		if (reader == null) {
			return;
		}
		this.rsId = reader.getString("rsId");
		this.rsTitle = reader.getString("rsTitle");
		this.rsNo = reader.getString("rsNo");
		this.rsPhone = reader.getString("rsPhone");
		this.rsAddress = reader.getString("rsAddress");
		this.province = reader.getString("province");
		this.city = reader.getString("city");
		this.district = reader.getString("district");
		this.latitude = reader.getDouble("latitude");
		this.longitude = reader.getDouble("longitude");
		this.favorableRate = reader.getDouble("favorableRate");
		this.avgGoods = reader.getDouble("avgGoods");
		this.avgEnvironment = reader.getDouble("avgEnvironment");
		this.avgServer = reader.getDouble("avgServer");
		this.avgPay = reader.getDouble("avgPay");
		this.merchantCount = reader.getString("merchantCount");
		this.sortOrder = reader.getString("sortOrder");
		this.rsDes = reader.getString("rsDes");
		this.rsSummary = reader.getString("rsSummary");
		this.rsSpecial = reader.getString("rsSpecial");
		this.activateDate = reader.getString("activateDate");
		this.hasCo = reader.getString("hasCo");
		this.identifyCode = reader.getString("identifyCode");
		this.importTime = reader.getString("importTime");
		this.pointValue = reader.getString("pointValue");
		this.prtMcName = reader.getString("prtMcName");
		this.recommend = reader.getString("recommend");
		// rsCategory is read here as a string and again below as an object to get gpName.
		this.rsCategory = reader.getString("rsCategory");
		this.rsContact = reader.getString("rsContact");
		this.rsCoordinates = reader.getString("rsCoordinates");
		this.rsName = reader.getString("rsName");
		this.rsRemark = reader.getString("rsRemark");

		//update categoryName
		try {
			// If rsCategory is not an object or has no gpName, the exception is ignored and
			// categoryName keeps its previous value.
			this.categoryName = reader.getObject("rsCategory").getString("gpName");
		} catch (Exception ex) {
			
		}

		// gpDistrict holds JSON text that is parsed into a new reader. MerchantGroup.fromReader
		// appends records, so a second call adds to the records from the first call.
		this.group.fromReader(new JsonReader(reader.getString("gpDistrict")));
	}
}
