/*
 * Loads the city list, then a filtered and sorted page of retail shops for the city saved in the
 * "UserCity" preferences. The shop request is sent only after the city request succeeds, and each
 * failure is logged with a prefix naming the request that failed. The task name is the category
 * id, with "0" meaning none; searchName, district and sortField shape the filter. Results are
 * appended to shops, and hasMore records whether the held count matches pageSize.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.CityListRequest;
import com.project.clinic.CityListResponse;
import com.project.clinic.RetailShopListRequest;
import com.project.clinic.RetailShopListResponse;
import com.project.clinic.ShopFilter;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class RetailShopListTask extends ProjectAction {
	public String searchName;
	public String district;
	public String sortField;
	public String categoryId;
	public ArrayList shops;
	public ArrayList cities;
	public String cityName;
	public Boolean hasMore;

	public RetailShopListTask(String name) {
		super(name);
		searchName = "";
		district = "";
		sortField = "";
		shops = new ArrayList();
		cities = new ArrayList();
		cityName = "市区";
		hasMore = false;
		enabled = false;
	}

	@Override
	public int getType() {
		return shops.size();
	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		boolean ret = false;
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		SharedPreferences prefs = app.context.getSharedPreferences("UserCity", Context.MODE_PRIVATE);
		String cName = prefs.getString("cityname", null);
		// cityId is null when nothing was saved, and it is passed unchanged to both requests.
		String cityId = prefs.getString("cityId", null);

		// When no name is saved, the current cityName is kept; it starts as the constructor's
		// default.
		if(cName != null) {
			cityName = cName;
		}
		CityListRequest getCity = new CityListRequest();
		getCity.setDownCityId(cityId);
		console.sendRequest(getCity);
		if (getCity.response.code == 0) {
			// Cities are appended on every run, so a task made by createNext holds the earlier
			// cities plus the new ones.
			cities.addAll(((CityListResponse) getCity.response).cities);
			categoryId = name;
			// A "0" name is sent as a null category.
			if(categoryId.equals("0")) categoryId = null;
			RetailShopListRequest task = new RetailShopListRequest();
			ShopFilter filter = new ShopFilter();
			filter.search = searchName;
			String sf = sortField;
			// Sort mapping: null gives descending order with a null orderBy; "avgPay" gives
			// descending order on avgPay; "avgPayasc" gives ascending order with orderBy rewritten
			// to "avgPay"; any other value, including the default "", is sent unchanged as orderBy
			// in descending order.
			if (sortField == null)  {
				filter.orderVector = "desc";
			} else if (sortField.equals("avgPay")) {
				filter.orderVector = "desc";
			} else if (sortField.equals("avgPayasc")) {
				filter.orderVector = "asc";
				sf = "avgPay";
			} else {
				filter.orderVector = "desc";
			}
			filter.orderBy = sf;
			filter.district = district;
			filter.rsCategory = categoryId;
			filter.start = "0";
			// Requests pageSize + 10 entries from offset 0; for example, pageSize 20 sends "30".
			filter.limit = (pageSize + 10) + "";
			task.setParams(cityId, filter);
			console.sendRequest(task);
			if (task.response.code == 0) {
				shops.addAll(((RetailShopListResponse) task.response).items);
				// Compares the accumulated count. With pageSize 20, holding exactly 20 shops after
				// this call gives true, while 21 or 30 gives false.
				if (shops.size() == pageSize) hasMore = true;
				else hasMore = false;
				ret = true;
			} else {
				app.logEvent(1, this.getClass().getName(),"RetailShopRequest:" + task.response.message, true, false);
			}
		} else {
			app.logEvent(1, this.getClass().getName(),"cityRequest:" +  getCity.response.message, true, false);
		}
		return ret;
	}

	@Override
	public void start() {

	}

	@Override
	public ProjectAction createNext() {
		RetailShopListTask next = new RetailShopListTask(name);
		next.shops.addAll(shops);
		next.cities.addAll(cities);
		next.cityName = cityName;
		next.categoryId = categoryId;
		next.hasMore = hasMore;
		return next;
	}

}
