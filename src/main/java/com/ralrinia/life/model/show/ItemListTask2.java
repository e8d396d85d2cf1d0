/*
 * Fetches recharge records for the logged-in user, sending the account number together with the
 * task name read as an int. With no logged-in user no request is sent and execute returns false. A
 * failed request is logged; only success returns true.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.RechargeRequest;
import com.project.clinic.RechargeResult;
import com.project.hkw.model.AgentInfo;

import java.util.ArrayList;

public class ItemListTask2 extends ProjectAction {

	public ArrayList items = new ArrayList();
	
    public ItemListTask2(String action) {
        super(action);
        this.enabled = false;
    }
    
    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = false;

        ServerConnectManager serverConnector = (ServerConnectManager) target;

        /*调用接口数据*/
        AgentInfo detail = serverConnector.getUserInfo();
        if (detail != null) {
            String value = this.name;
            // The name must be a decimal integer, or parseInt throws. Example: a name of "3" sends
            // 3.
            int mczz = Integer.parseInt(value);
            // The user's account number goes into the request field named mcId here.
            String mcId = detail.mcNo;
            String mcPwd = detail.mcPwd;
            
            RechargeRequest packageRequest = new RechargeRequest();
            packageRequest.setQuery(mcId, mczz);
            serverConnector.sendRequest(packageRequest);
    		if (packageRequest.response.code == 0) {
    			RechargeResult result = (RechargeResult) packageRequest.response;
    			// Records are appended, so a repeated execute keeps earlier ones.
    			items.addAll(result.records);
    			ok = true;
    		} else {
    			appState.logEvent(1,
                        this.getClass().getName(), packageRequest.response.message,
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
        ItemListTask2 action = new ItemListTask2(name);
        // The next instance gets its own copy of the record list.
        action.items.addAll(items);

        return action;
    }
	
}
