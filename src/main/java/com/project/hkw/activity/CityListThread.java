/*
 * Fetches the city list on a background thread. When the reply code is 0, it appends the cities to
 * WelComeActivity.cityList, stamps lastUpdateTime and stores the JSON from buildCityJson under the
 * "cityslist" key of the "cityslist" preferences. Any other code changes nothing, and every
 * exception is swallowed.
 */
package com.project.hkw.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.CityListRequest;
import com.project.clinic.CityListResponse;

class CityListThread extends Thread {
	final WelComeActivity welcomeActivity;

	CityListThread(WelComeActivity activity) {
		this.welcomeActivity = activity;
	}

	@Override
	public void run() {

		try {
			ServerConnectManager cscm = new ServerConnectManager();
			CityListRequest cityListRequest = new CityListRequest();
			cscm.sendRequest(cityListRequest);

			if (cityListRequest.response.code == 0) {
				welcomeActivity.cityList
						.addAll(((CityListResponse) cityListRequest.response).cities);
				// lastUpdateTime must be set before buildCityJson, which writes it into the JSON
				// as "updatetime".
				welcomeActivity.lastUpdateTime = System.currentTimeMillis();
				String cjson = welcomeActivity.buildCityJson();

				SharedPreferences userType = welcomeActivity
						.getSharedPreferences("cityslist", Context.MODE_PRIVATE);
				userType.edit().putString("cityslist", cjson).commit();

			}

		} catch (Exception e) {

		}

	}
}
