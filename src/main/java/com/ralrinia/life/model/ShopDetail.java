/*
 * Plain holder of shop detail fields; bind(app) has an empty body, so it changes nothing.
 */
package com.ralrinia.life.model;

import com.project.hkw.application.AppState;

public class ShopDetail {
	
	public String shopId;
	public String name;
	public String region;
	public String status;
	public String address;
	public String phone;
	
	public void bind(AppState app) {
		
		
	}

}
