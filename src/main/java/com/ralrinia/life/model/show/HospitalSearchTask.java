/*
 * Loads the sub-areas of the city whose code is the task name and then the retail shop list in
 * that city, filtered by a fixed category, the district in regionCode and a sort chosen from
 * sortField. The shop request is sent only when the area request succeeds. Only a shop failure is
 * logged, and execute returns true only when both succeed. createNext copies the two lists and the
 * display name.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.CityListRequest;
import com.project.clinic.CityListResponse;
import com.project.clinic.RetailShopListRequest;
import com.project.clinic.RetailShopListResponse;
import com.project.clinic.ShopFilter;

import java.util.ArrayList;

public class HospitalSearchTask extends ProjectAction {
	
    public String regionCode;				// 区域Code
    public String keyword;					// 搜索关键词
    
    /**
     * Also sent as the order field; the value "avgPayasc" selects ascending order by "avgPay".
     */
    public String sortField = "";
    public String sortOrder;
    /* 数据 */
    public ArrayList hospitalList = new ArrayList();
    public ArrayList areaList = new ArrayList();
    /**
     * Default display name, kept unless "cityname" is stored in the "UserCity" preferences.
     */
    public String cityName = "市区";
    
	public HospitalSearchTask(String action) {
        super(action);
        this.enabled = false;
	}
	
    @Override
    public boolean execute(AppState appState, Object target, int option) {
    	boolean ok = false;
    	
        ServerConnectManager serverConnector = (ServerConnectManager) target;
        // The whole name is the city code, used for both the area request and the shop request.
        String cityCode = name;
        
        SharedPreferences shared = appState.context.getSharedPreferences(
                "UserCity", Context.MODE_PRIVATE);
        String areaName = shared.getString("cityname", null);
        if (areaName != null) {
            cityName = areaName;
        }
        
        CityListRequest cityListRequest = new CityListRequest();
        // Asks for the cities one level below the given code.
        cityListRequest.setDownCityId(cityCode);
        serverConnector.sendRequest(cityListRequest);
		if(cityListRequest.response.code == 0){
			CityListResponse cityListResponse = (CityListResponse) cityListRequest.response;
			areaList.addAll(cityListResponse.cities);
			
	        RetailShopListRequest hospitalListRequest = new RetailShopListRequest();
	        ShopFilter filter = new ShopFilter();
	        // One request with start 0 and limit 999 returns the whole list.
	        filter.start = "0";
	        filter.limit = "999";
	        // A fixed category string limits the shops returned.
	        filter.rsCategory = "中医保健";
	        filter.district = regionCode;
	        // orderBy is set before the checks, so only the "avgPayasc" branch replaces it.
	        // Example: "avgPayasc" gives orderBy "avgPay" with "ASC"; any other value x gives
	        // orderBy x with "DESC".
	        filter.orderBy = this.sortField;
	        // sortField starts as an empty string, so this branch runs only if it is set to null;
	        // orderBy is then null with "DESC".
	        if( this.sortField == null ){
	        	filter.orderVector = "DESC";
	        }else if( this.sortField.equals("avgPayasc") ){
	        	filter.orderBy = "avgPay";
	        	filter.orderVector = "ASC";
	        }else{
	        	filter.orderVector = "DESC";
	        }
	        
	        // The city code goes in beside the filter, while regionCode narrows it to a district.
	        hospitalListRequest.setParams(cityCode, filter);
	        serverConnector.sendRequest(hospitalListRequest);
	
	        if (hospitalListRequest.response.code == 0) {
	            RetailShopListResponse list = (RetailShopListResponse) hospitalListRequest.response;
	            hospitalList.addAll(list.items);
	            ok = true;
	        } else {
	            appState.logEvent(1,
	                    this.getClass().getName(), hospitalListRequest.response.message,
	                    true, false);
                   
	        }

		}        

        return ok;
    }
	
	@Override
	public void start() {
	}
	
	@Override
	public ProjectAction createNext() {
		// sortField, regionCode and keyword are not carried over to the next instance.
		HospitalSearchTask action = new HospitalSearchTask(name);
		action.hospitalList.addAll(hospitalList);
		action.areaList.addAll(areaList);
		action.cityName = cityName;
		
		return action;
	}

}
