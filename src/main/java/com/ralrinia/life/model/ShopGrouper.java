/*
 * Splits a list of ExamDetailInfo entries into ShopGroup buckets by product, creating a group the
 * first time a product is seen. groups is only added to here, so repeated group calls keep adding
 * to the same buckets.
 */
package com.ralrinia.life.model;

import com.project.hkw.application.AppState;
import com.project.hkw.model.ExamDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopGrouper {
	
	public List groups;
	
	public ShopGrouper() {
		groups = new ArrayList();
	}

	public void group(List items, AppState app) {
		for (ExamDetailInfo detail : (List<ExamDetailInfo>) items) {
			if (!tryAdd(detail)) {
				// No existing group accepted the entry, so a new group takes this entry's product
				// and adImg. Its add then succeeds because product equals shopName. For example,
				// products A, B, A yield two groups, with A holding two entries.
				ShopGroup group = new ShopGroup(this);
				group.shopName = detail.product;
				group.category = detail.adImg;
				group.add(detail);
				groups.add(group);
			}
		}
		
	}
	
	private boolean tryAdd(ExamDetailInfo detail) {
		// Groups are tried in creation order, and the first one that accepts the entry wins.
		for (Object item : groups) {
			ShopGroup group = (ShopGroup) item;
			if (group.add(detail)) return true;
		}
		return false;
		
	}

}
