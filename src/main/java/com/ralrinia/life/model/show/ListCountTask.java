/*
 * Fetches score log entries for the logged-in user, with the page size taken from the option
 * argument. With no user execute returns false before any request; a failed request is logged and
 * also returns false.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.ScoreLogRequest;
import com.project.clinic.ScoreLogResponse;
import com.project.hkw.model.AgentInfo;

import java.util.ArrayList;

public class ListCountTask extends ProjectAction {

	public ArrayList items = new ArrayList();
	
    public ListCountTask(String name) {
        super(name);
        this.enabled = false;
    }

    /**
     * Reports the number of loaded entries rather than a fixed type. Example: after loading 12
     * entries it returns 12.
     */
    @Override
    public int getType() {
        return items.size();
    }
    
    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean  ok = true;
        ServerConnectManager serverConnector = (ServerConnectManager) target;

        AgentInfo detail = serverConnector.getUserInfo();
        if (detail == null) {
            return false;
        }
        String mcNo = detail.mcNo;

        ScoreLogRequest request = new ScoreLogRequest();
        // Starts at 0 and asks for option + 10 entries, so option 20 requests 30.
        request.setQuery(mcNo, 0, option + 10);
		serverConnector.sendRequest(request);
		if (request.response.code == 0) {
			ScoreLogResponse response = (ScoreLogResponse) request.response;
			// Entries are appended, so a repeated execute adds to the count getType reports.
			this.items.addAll(response.items);		
		} else {
			appState.logEvent(1,
                    this.getClass().getName(), request.response.message,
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
        ListCountTask action = new ListCountTask(name);
        // The next instance gets its own copy of the entries.
        action.items.addAll(items);

        return action;
    }
	
}
