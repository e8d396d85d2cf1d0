/*
 * Holds one key-value remark of a merchant group, and toString prints all three fields.
 */
package com.project.hkw.model;

public class GroupRecord {
	public int grId;
	public String key;
	public String value;
	
	@Override
	public String toString(){
		return "grId= " + grId + ", " +
		"key= " + key + ", " +
		"value=" + value;
	}
}
