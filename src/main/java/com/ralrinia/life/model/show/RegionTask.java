/*
 * Loads the ad list for the city id stored under "cityId" in the "UserCity" preferences, or for
 * the default code when none is stored, and runs process on each ad. execute returns true only on
 * success; a failed request returns false without logging.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.api.response.AdListRequest;
import com.project.hkw.api.response.AdListResponse;
import com.project.hkw.model.AdvertInfo;

import java.util.ArrayList;

public class RegionTask extends ProjectAction {
	
    public ArrayList regions = new ArrayList();
    /**
     * Used when no city id is stored; once overwritten, the stored value stays in the field.
     */
    public String cityCode = "110100";//默认城市编码
	
	public RegionTask(String name) {
        super(name);
        this.enabled = false;
	}
	
    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = false;
        SharedPreferences shared = appState.context.getSharedPreferences(
        		"UserCity", Context.MODE_PRIVATE);
        String value = shared.getString("cityId", null);
        if(value != null){
            cityCode = value;
        }
        
        ServerConnectManager serverConnector = (ServerConnectManager) target;
		
		AdListRequest request = new AdListRequest();
		request.setCityId(cityCode);
		serverConnector.sendRequest(request);
		if(request.response.code == 0){
			AdListResponse response = (AdListResponse) request.response;
			this.regions.addAll(response.ads);
			// Each held ad is processed, including any kept from an earlier execute.
			for (AdvertInfo item : (ArrayList<AdvertInfo>)regions) {
				item.process(appState);
			}			
			ok = true;
		}
		
        return ok;
    }
	
	@Override
	public void start() {
	}
	
	@Override
	public ProjectAction createNext() {
		RegionTask action = new RegionTask(name);
		// The next instance gets its own copy of the list; cityCode is not carried over.
		action.regions.addAll(regions);
		return action;
	}

}
