/*
 * Holds no state; create() just returns a fresh instance on each call.
 */
package com.ralrinia.life.model;

public class EmptyRecord {
	
	
	/**************
	 * 创建空记录
	 *
	 * @return EmptyRecord
	 */
	
	public EmptyRecord create(){
		EmptyRecord emptynulls = new EmptyRecord();
		return emptynulls;
	}

}
