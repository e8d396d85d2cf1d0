/*
 * Collects entries whose product equals the group's shopName and keeps a running sum of their
 * bookable counts in total.
 */
package com.ralrinia.life.model;

import com.project.hkw.model.ExamDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopGroup {
	
	final ShopGrouper owner;
	
	public String shopName;
	public String category;
	public int total;
	public String label;
	public List items;
	
	public ShopGroup(ShopGrouper owner) {
		this.owner = owner;
		total = 0;
		shopName = "";
		category = "";
		label = "";
		items = new ArrayList();
	}

	/**
	 * Accepts only an exact product match. With shopName "A", adding entries of product "A" with
	 * bookable 2 and 3 gives total 5, while an entry of product "B" returns false and changes
	 * nothing.
	 */
	public boolean add(ExamDetailInfo supplementCardLog) {
		if (supplementCardLog.product.equals(shopName)) {
			total += supplementCardLog.bookable;
			items.add(supplementCardLog);
			return true;
		} else {
			return false;
		}
		
	}
}
