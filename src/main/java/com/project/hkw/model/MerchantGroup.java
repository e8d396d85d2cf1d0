/*
 * Holds a merchant group, its key-value remark records and a coordinate. fromReader fills the
 * group from JSON and takes latitude and longitude out of those records. toParams and parseParams
 * carry the id, name and coordinate to and from a NodeList string.
 */
package com.project.hkw.model;

import com.base.hkw.data.NodeList;
import com.base.json.JsonReader;

import java.util.ArrayList;
import java.util.List;

public class MerchantGroup {
	public String fullName;
	public String groupId;
	public String groupName;
	public boolean leaf;
	public String remarks;
	/**
	 * Holds GroupRecord items. fromReader appends to this list without clearing it, and getValue
	 * casts it to a GroupRecord list.
	 */
	public ArrayList records = new ArrayList();
	public double latitude = 0;
	public double longitude = 0;

	public String toParams(){
		NodeList params = new NodeList();
		params.putValue("gpId", this.groupId);
		params.putValue("gpName", this.groupName);
		params.putValue("latitude", latitude+"");
		params.putValue("longitude", longitude+"");
		return params.serialize();
	}
	
	/**
	 * Returns the value of the first record whose key matches, or an empty string when no record
	 * matches.
	 */
	public String getValue(String key){
		String result = "";
		for (GroupRecord r : (ArrayList<GroupRecord>)this.records){
			if (r.key.equals(key)){
				result = r.value;
				break;
			}
		}
		return result;
	}

	public void fromReader(JsonReader reader) {
		if (reader == null){
			return;
		}
		this.fullName = reader.getString("gpFullName");
		this.groupId = reader.getString("gpId");
		this.groupName = reader.getString("gpName");
		this.leaf = reader.getBoolean("gpLeaf");
		// The same groupRemarks key is read here as a string and below as an object list.
		this.remarks = reader.getString("groupRemarks");

		List children = reader.getObjectList("groupRemarks");
		int c = children.size();
		for (int i = 0; i < c; i++) {
			JsonReader itemReader = (JsonReader)children.get(i);
			GroupRecord r = new GroupRecord();
			r.grId = itemReader.getInt("gpId");
			r.key = itemReader.getString("key");
			r.value = itemReader.getString("value");
			// A coordinate value that cannot be parsed is ignored and the earlier value is kept,
			// which is 0 by default.
			if (r.key.equals("latitude")){
				try{
					this.latitude = Double.parseDouble(r.value);
				}catch(Exception ex){};
			}
			if (r.key.equals("longitude")){
				try{
					this.longitude = Double.parseDouble(r.value);
				}catch(Exception ex){};
			}
			records.add(r);
		}
	}

	public void parseParams(String params) {
		NodeList nl = new NodeList();
		nl.parse(params);
		this.groupId = nl.getString("gpId");
		this.groupName = nl.getString("gpName");
		// Both parses share one try, so a bad latitude also leaves longitude unchanged.
		try{
		this.latitude = Double.parseDouble(nl.getString("latitude"));
		this.longitude = Double.parseDouble(nl.getString("longitude"));
		}catch(Exception ex){};
	}

	@Override
	public String toString(){
		return "gpId= " + groupId + ", " +
		"gpName= " + groupName + ", " +
		"gpLeaf=" + leaf;
	}
}
