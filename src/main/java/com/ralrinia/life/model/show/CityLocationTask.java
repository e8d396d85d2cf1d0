/*
 * Looks up the member list by mobile and then the retail shop list for the stored city id and the
 * first part of the task name, and fetches a cached type entry for that same part. The shop
 * request is sent only when the member request succeeds, and each failure is logged. execute
 * returns true only when both requests succeed and a type entry exists for the id. createNext
 * passes the same objects on.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.FindMemberPageResponse;
import com.project.clinic.RetailShopRequest;
import com.project.clinic.RetailShopResult;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.ExamDetailInfo;

import java.util.ArrayList;

public class CityLocationTask extends ProjectAction {
	
	private String mcNo;
	private String mcPwd;
    public ExamDetailInfo locator = new ExamDetailInfo();
    public ArrayList items = new ArrayList();
    public ArrayList records = new ArrayList();
    public AgentInfo account = new AgentInfo();

	public CityLocationTask(String name) {
        super(name);
        this.enabled = false;
	}
    
    @Override
    public boolean execute(AppState appState, Object target, int option) {
    	boolean ok = false;
    	String[] params = name.split("@");
    	String cacheId = params[0];
        // Looked up from the app state by the first name part; it may be null, which is checked
        // after the shop request.
        this.locator = appState.getType(cacheId);
        SharedPreferences shared = appState.context.getSharedPreferences(
        		"UserCity", Context.MODE_PRIVATE);
        // The stored city id, or null when none is saved; it is passed to the shop query as is.
        String value = shared.getString("cityId", null);
        
        ServerConnectManager serverConnector = (ServerConnectManager) target;
        // Credentials here come only from the connector's user, with no preference fallback.
        account = serverConnector.getUserInfo();
        mcNo = account.mcNo;
        mcPwd = account.mcPwd;

        FindMemberPageRequest request = new FindMemberPageRequest();
        request.setParams("Mobile", mcNo, mcPwd, 0);
        serverConnector.sendRequest(request);
        if (request.response.code == 0) {
        	FindMemberPageResponse rslt = (FindMemberPageResponse) request.response;
        	items.addAll(rslt.members);
        	// All member records collected so far are cached before the shop request is sent.
        	appState.cacheRecords(items);
        	
	        RetailShopRequest listRequest = new RetailShopRequest();
			listRequest.setQuery(value, params[0]);
			serverConnector.sendRequest(listRequest);
			if (listRequest.response.code == 0) {
				RetailShopResult shopResult = (RetailShopResult) listRequest.response;
				records.addAll(shopResult.shops);
				// Even with shops loaded, a missing type entry leaves ok false and skips process.
				if (locator != null) {
					locator.process(appState);
					ok = true;
				}
			} else {
				appState.logEvent(1,
	                    this.getClass().getName(), listRequest.response.message,
	                    true, false);	
			}
        } else {
        	appState.logEvent(1,
                    this.getClass().getName(), request.response.message,
                    true, false);	
        }
    	
        return ok;
    }
	
	@Override
	public void start() {
	}
	
	@Override
	public ProjectAction createNext() {
		CityLocationTask action = new CityLocationTask(name);
		// The next instance shares these objects rather than copies.
		action.locator = locator;
		action.items = items;
		action.account = account;
		action.records = records;
		return action;
	}

}
