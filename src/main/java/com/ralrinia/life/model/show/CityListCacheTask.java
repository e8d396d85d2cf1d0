/*
 * Keeps the city list in the "cityslist" preferences and refreshes it from the server once it is
 * older than a day. loadCache and toCacheString are inverses over a NodeList holding the
 * serialized cities under "mCityInfoList" and the fetch time under "updatetime". execute loads the
 * cache first, then either trusts it or clears the list, fetches, and writes the new list back.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.base.hkw.action.ProjectAction;
import com.base.hkw.data.NodeList;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.CityListRequest;
import com.project.clinic.CityListResponse;
import com.project.hkw.model.MerchantGroup;

import java.util.ArrayList;
import java.util.List;

public class CityListCacheTask extends ProjectAction {

    public ArrayList cities = new ArrayList();
	/**
	 * Zero when nothing is cached, so the first execute on a fresh install always fetches.
	 */
	private long updateTime = 0;

	public CityListCacheTask(String action) {
        super(action);
        this.enabled = false;
	}
	
	/**
	 * Replaces the current city list with the cached entries and restores the stored fetch time.
	 */
	public void loadCache(String cacheText) {
		NodeList nodeList = new NodeList();
		nodeList.parse(cacheText);
		
		List mCityInfoNodes = nodeList.getValues("mCityInfoList");
		cities.clear();
		for (String cityNode : (List<String>)mCityInfoNodes) {
			MerchantGroup cityInfo = new MerchantGroup();
			cityInfo.parseParams(cityNode);
			cities.add(cityInfo);
		}
		updateTime = nodeList.getLong("updatetime");
	}
	
    @Override
    public boolean execute(AppState appState, Object target, int option) {
    	boolean ok = false;
        SharedPreferences shared = appState.context.getSharedPreferences(
                "cityslist", Context.MODE_PRIVATE);
    	
        String cacheText = shared.getString("cityslist", null);
        if (cacheText != null) {
        	this.loadCache(cacheText);
        }

        // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int. Example: a cache written at
        // time T is reused at T + 3,600,000 but refetched at T + 90,000,000.
        if (System.currentTimeMillis() - updateTime > 24 * 3600 * 1000) {
	    	// The stale list is cleared before the request, so a failed fetch leaves cities empty
	    	// and returns false without logging.
	    	cities.clear();
	        
			ServerConnectManager serverConnector = (ServerConnectManager) target;

			CityListRequest cityListRequest = new CityListRequest();
	        serverConnector.sendRequest(cityListRequest);
			if (cityListRequest.response.code == 0) {
				CityListResponse result = (CityListResponse) cityListRequest.response;
				cities.addAll(result.cities);
				// Recording the fetch time before serializing puts the new timestamp into the
				// stored text.
				updateTime = System.currentTimeMillis();
	            String cacheData = this.toCacheString();
                Editor editor = shared.edit();
                editor.putString("cityslist", cacheData);
                // commit writes synchronously, so the cache is on disk before execute returns.
                editor.commit();
				ok = true;
			}
        } else {
        	/* SharedPreferences中有数据 */
        	ok = true;
        }
        
        return ok;
    }
	
	@Override
	public void start() {
	}
	
	@Override
	public ProjectAction createNext() {
		CityListCacheTask action = new CityListCacheTask(name);
		// The next instance receives a copy of the city list; updateTime is not carried over.
		action.cities.addAll(cities);
		return action;
	}
	
	/**
	 * Each city is written with toParams, the counterpart of parseParams used in loadCache.
	 */
	public String toCacheString() {
		NodeList nodeList = new NodeList();
		
		List mCityInfoNodes = new ArrayList();
		for (MerchantGroup city: (ArrayList<MerchantGroup>) cities) {
			mCityInfoNodes.add(city.toParams());
		}
		nodeList.putValuesIfAbsent("mCityInfoList", mCityInfoNodes);
		nodeList.putValueIfAbsent("updatetime", String.valueOf(updateTime));
		return nodeList.serialize();
	}

}
