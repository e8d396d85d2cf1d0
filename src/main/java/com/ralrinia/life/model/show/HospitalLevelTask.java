/*
 * Loads a filtered city list and then the hospital list for a city id read from the "login_name"
 * preferences. The display city name comes from the "UserCity" preferences. The hospital request
 * is sent only when the city request succeeds. Neither failure is logged; either one makes execute
 * return false. createNext copies the two lists and the city name but not cityId, levelType or
 * typeCode.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.CityListRequest;
import com.project.clinic.CityListResponse;
import com.project.clinic.HospitalListRequest;
import com.project.clinic.HospitalListResponse;
import com.project.clinic.SortPageFilter;

import java.util.ArrayList;

public class HospitalLevelTask extends ProjectAction {
    public ArrayList hospitals = new ArrayList();
    public ArrayList levels = new ArrayList();
    /**
     * Default display name, kept unless "cityname" is stored.
     */
    public String cityName = "市区";
	/**
	 * Passed unchanged into the hospital query; execute never assigns it.
	 */
	public String levelType = "";
	public String typeCode = "";
	public String cityId = "";
	
	public HospitalLevelTask(String action) {
        super(action);
        this.enabled = false;
	}
	
    @Override
    public boolean execute(AppState appState, Object target, int option) {
    	boolean ok = false;
    	
        ServerConnectManager serverConnector = (ServerConnectManager) target;
        
        SharedPreferences sharedPreference = appState.context.getSharedPreferences(
                "login_name", Context.MODE_PRIVATE);
        String value = sharedPreference.getString("convenientcityid", "");
        // A missing "convenientcityid" yields an empty string, so cityId ends up empty in that
        // case.
        if(value.equals("")){
        	this.cityId = "";
        }else{
        	this.cityId = value;
        }
        
        SharedPreferences shared = appState.context.getSharedPreferences(
                "UserCity", Context.MODE_PRIVATE);
        String areaName = shared.getString("cityname", null);
        if (areaName != null) {
            cityName = areaName;
        }
        
        CityListRequest cityRequest = new CityListRequest();
        String strlevel = "hasConvenient";
        // Filter names and values are dot-joined pairs, here "isProvince.hasConvenient" matched
        // with "true.true".
        cityRequest.setFilter("isProvince."+strlevel,"true.true");
        serverConnector.sendRequest(cityRequest);
        if(cityRequest.response.code == 0){
			CityListResponse cityListResponse = (CityListResponse) cityRequest.response;
			levels.addAll(cityListResponse.cities);
			
	        HospitalListRequest hospitalListRequest = new HospitalListRequest();
	        SortPageFilter filter = new SortPageFilter();
	        // A single request starting at 0 with a limit of 999 stands in for paging.
	        filter.start = "0";
	        filter.limit = "999";
	        
	        // The stored id "qb" is sent as an empty city id; any other value, including an empty
	        // one, is sent as is.
	        if (this.cityId.equals("qb")) {
	        	hospitalListRequest.setQuery("", "医院等级.医院类型", this.levelType, filter);
	        } else {
	        	hospitalListRequest.setQuery(this.cityId, "医院等级.医院类型", this.levelType, filter);
	        }
	        serverConnector.sendRequest(hospitalListRequest);

	        if (hospitalListRequest.response.code == 0) {
	            HospitalListResponse list = (HospitalListResponse) hospitalListRequest.response;
	            hospitals.addAll(list.hospitals);
	            ok = true;
	        } else {
	            ok = false;
	        }
        } else {
            ok = false;
        }

        return ok;
    }
	
	@Override
	public void start() {
	}
	
	@Override
	public ProjectAction createNext() {
		HospitalLevelTask action = new HospitalLevelTask(name);
		// Copies rather than shared lists, so the next instance can be changed without affecting
		// this one.
		action.hospitals.addAll(this.hospitals);
		action.levels.addAll(this.levels);
		action.cityName = this.cityName;
		return action;
	}

}
