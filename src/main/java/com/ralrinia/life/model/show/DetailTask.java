/*
 * Fetches a single health info record whose id is the whole task name and stores it in detail. A
 * failed request is logged and execute returns false, leaving the previous detail in place.
 * createNext passes the same record to the next instance.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.HealthInfoRequest;
import com.project.clinic.HealthInfoResponse;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.CollectNews;

public class DetailTask extends ProjectAction {

	/**
	 * Starts as an empty record and is replaced only by a successful response.
	 */
	public CollectNews detail = new CollectNews();
	
	public DetailTask(String name) {
		super(name);
		this.enabled = false;
	}

    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = true;

        ServerConnectManager serverConnector = (ServerConnectManager) target;

        HealthInfoRequest infoRequest = null;
        AgentInfo info = serverConnector.getUserInfo();
        String infoId = this.name;
        
		infoRequest = new HealthInfoRequest();
		// The name is used unchanged as the info id, so it must hold nothing else.
		infoRequest.setInfoId(infoId);
		serverConnector.sendRequest(infoRequest);
		if (infoRequest.response.code == 0) {
			HealthInfoResponse item = (HealthInfoResponse) infoRequest.response;
			this.detail = item.info;
		} else {
			appState.logEvent(1,
					this.getClass().getName(), infoRequest.response.message,
	                true, false);	
			ok = false;
		}

        return ok;
    }
	
    @Override
    public void start() {
    }
    
    @Override
    public ProjectAction createNext() {
        DetailTask action = new DetailTask(name);
        action.detail = this.detail;

        return action;
    }
	
}
