/*
 * Holds a string tag given at construction and returns it through getTag.
 */
package com.base.hkw.stats;

public class TagHolder {
	protected String tag="";
	public TagHolder(String tag){
		this.tag=tag;
	}
	public String getTag(){
		return tag;
	}
}
