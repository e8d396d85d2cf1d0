/*
 * Produces a city's map position and retail shop list, kept in latitude, longitude and shops.
 * execute first tries a per-city cache in shared preferences. If the cache is missing or older
 * than a day, execute fetches the city's coordinates and then its shop list, converts each
 * Restaurant into a RetailShop and writes the result back through saveCache. loadCache and
 * saveCache use the same preferences file, with the city number as key. createNext copies the
 * position and shops into a new task of the same name.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.CityDetailRequest;
import com.project.clinic.CityDetailResponse;
import com.project.clinic.RetailShopListRequest;
import com.project.clinic.RetailShopListResponse;
import com.project.clinic.ShopFilter;
import com.project.hkw.model.Restaurant;
import com.ralrinia.life.model.RetailShop;
import com.ralrinia.life.model.ShopListing;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopTask extends ProjectAction {

	public double latitude;
	public double longitude;
	public List shops = new ArrayList();

	public NearbyShopTask(String name) {
		super(name);
		enabled = false;
	}

	/**
	 * Returns null when nothing is stored for the city; otherwise it parses the stored string into
	 * a ShopListing.
	 */
	public ShopListing loadCache(Context context, String cityNo) {
		ShopListing object = null;
		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences prefs = context.getSharedPreferences("mapshoplist", 0);
		String data = prefs.getString(cityNo, null);
		if (data != null) {
			object = new ShopListing();
			object.parse(data);
		}
		return object;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = true;
		String cityno = this.name;
		ShopListing cache = this.loadCache(app.context, cityno);
		if (cache != null) {
			long delay = System.currentTimeMillis() - cache.updateTime;
			// The limit is 86,400,000 ms. A cache written 25 hours ago gives a delay of 90,000,000
			// ms, so it is dropped and the data is fetched again.
			if (delay > 24 * 60 * 60 * 1000) {
				cache = null;
			}
		}
		if (cache != null) {
			this.shops.addAll(cache.shops);
			this.latitude = cache.latitude;
			this.longitude = cache.longitude;
		}
		else {
			ServerConnectManager connect = (ServerConnectManager)target;
			CityDetailRequest request = new CityDetailRequest();
			request.setCityId(cityno);
			connect.sendRequest(request);
			if (request.response.code == 0) {
				CityDetailResponse response = (CityDetailResponse)request.response;
				this.latitude = Double.parseDouble(response.detail.getValue("latitude"));
				this.longitude = Double.parseDouble(response.detail.getValue("longitude"));
			}
			else {
				result = false;
			}
			
			// The shop list is requested only after the city coordinates arrive. A failed city
			// request returns false, and no shop request is sent.
			if (result) {
				RetailShopListRequest request2 = new RetailShopListRequest();
				ShopFilter filter = new ShopFilter();
				filter.start = "0";
				filter.limit = "200";
				
				request2.setParams(cityno, filter);
				connect.sendRequest(request2);
				if(request2.response.code == 0){
					RetailShopListResponse response2 = (RetailShopListResponse)request2.response;
					ArrayList items = response2.items;
					for (int i = 0; i < items.size(); i++) {
						Restaurant shop = (Restaurant)items.get(i);
						RetailShop subshop = new RetailShop();
						subshop.shopName = shop.rsTitle;
						subshop.latitude = shop.latitude;
						subshop.longitude = shop.longitude;
						subshop.address = shop.rsAddress;
						subshop.phone = shop.rsPhone;
						subshop.rsType = shop.categoryName;
						subshop.shopId = shop.rsId;
						// Shops whose category name exactly matches this literal are left out of
						// the list.
						if(!subshop.rsType.equals("网上药店")){
							this.shops.add(subshop);
						}
					}
					// cache the shop list for this city
					this.saveCache(app.context, cityno);
				}
				else{
					result = false;
				}
			}
		}
		
		return result;
	}

	@Override
	public void start() {
	}

	/**
	 * Serializes the current position and shops and stores them under the city number; commit
	 * writes synchronously.
	 */
	public void saveCache(Context context, String cityNo) {
		ShopListing cache = new ShopListing();
		cache.latitude = this.latitude;
		cache.longitude = this.longitude;
		cache.shops.addAll(this.shops);
		String data = cache.toPayload();
		SharedPreferences prefs = context.getSharedPreferences("mapshoplist", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(cityNo, data);
		editor.commit();
	}

	@Override
	public ProjectAction createNext() {
		NearbyShopTask task = new NearbyShopTask(this.name);
		task.latitude = this.latitude;
		task.longitude = this.longitude;
		task.shops.addAll(this.shops);
		return task;
	}

}
