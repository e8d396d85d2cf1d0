/*
 * Fetches one shop's details by the id given as the task name and keeps the reply as shopInfo. It
 * then copies the name, coordinates, category and id into retailShop, which RetailShop.toPayload
 * can serialise.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.ShopDetailRequest;
import com.project.clinic.ShopDetailResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.Restaurant;
import com.project.hkw.net.ServerConnectManager;
import com.ralrinia.life.model.RetailShop;

public class RetailShopDetailTask extends ProjectAction {
	public Restaurant shopInfo;
	public RetailShop retailShop;

	public RetailShopDetailTask(String name) {
		super(name);
		shopInfo = new Restaurant();
		retailShop = new RetailShop();
		enabled = false;
	}

	@Override
	public void start() {

	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		boolean ret = false;
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		String shopId = name;
		ShopDetailRequest task = new ShopDetailRequest();
		task.setRsId(shopId);
		console.sendRequest(task);
		// On a nonzero code both fields keep their previous values and the result is false, with
		// nothing logged.
		if (task.response.code == 0) {
			ShopDetailResponse response = (ShopDetailResponse) task.response;
			shopInfo = response.shop;
			// address and phone are not copied, so retailShop keeps whatever they held before.
			retailShop.shopName = shopInfo.rsTitle;
			retailShop.latitude = shopInfo.latitude;
			retailShop.longitude = shopInfo.longitude;
			retailShop.rsType = shopInfo.categoryName;
			retailShop.shopId = shopInfo.rsId;
			ret = true;
		}
		return ret;
	}

	@Override
	public ProjectAction createNext() {

		RetailShopDetailTask next = new RetailShopDetailTask(name);

		// Both objects are shared with the new task, not copied.
		next.shopInfo = shopInfo;
		next.retailShop = retailShop;

		return next;
	}
}
