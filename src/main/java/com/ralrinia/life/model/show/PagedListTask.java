/*
 * Fetches a list of health info items, where the task name is either "category@keyword" or just
 * "category". Category "0" asks for up to 999 items; any other category asks for option + 8. On
 * success each item is processed and hasMore is set by comparing the item count with option. A
 * failed request is logged and returns false.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.HealthListRequest;
import com.project.clinic.HealthListResponse;
import com.project.hkw.model.CollectNews;

import java.util.ArrayList;

public class PagedListTask extends ProjectAction {

    /**
     * True only when the item count after the last execute equals option.
     */
    public Boolean hasMore = false;
    public ArrayList items = new ArrayList();
    
	public PagedListTask(String name) {
		super(name);
		this.enabled = false;
	}

    /**
     * Reports the number of loaded items.
     */
    @Override
    public int getType() {
        return this.items.size();
    }    
    
    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = true;

        HealthListRequest infoListRequest = null;
        ServerConnectManager serverConnector = (ServerConnectManager) target;

        String[] params = name.split("@");
        
        infoListRequest = new HealthListRequest();
        // Example: "3@abc" with option 10 calls setQuery(3, "abc", 0, 18), while "0" alone calls
        // setQuery(0, "", 0, 999). The first part must parse as an int.
        if (params.length > 1) {
        	if (params[0].equals("0")) {
        		infoListRequest.setQuery(Integer.parseInt(params[0]), params[1], 0, 999);
        	} else {
        		infoListRequest.setQuery(Integer.parseInt(params[0]), params[1], 0, option + 8);
        	}
        } else {
        	if (params[0].equals("0")) {
        		infoListRequest.setQuery(Integer.parseInt(params[0]), "", 0, 999);
        	} else {
        		infoListRequest.setQuery(Integer.parseInt(params[0]), "", 0, option + 8);
        	}
        }
        
        serverConnector.sendRequest(infoListRequest);
        if (infoListRequest.response.code == 0) {
            HealthListResponse list = (HealthListResponse) infoListRequest.response;
            this.items.addAll(list.items);
            // The count includes items from earlier runs and is compared with option, not the
            // requested limit. Example: option 10 requests up to 18, and hasMore is true only if
            // exactly 10 items are held.
            if (items.size() == option) {
            	hasMore = true;
            } else {
            	hasMore = false;
            }
            
            // Every held item is processed, including ones kept from an earlier execute.
            for (CollectNews item : (ArrayList<CollectNews>)items) {
            	item.process(appState);
            }
        } else {
            appState.logEvent(1,
                    this.getClass().getName(), infoListRequest.response.message,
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
        PagedListTask action = new PagedListTask(name);
        // The next instance gets its own copy of the items and the current hasMore flag.
        action.items.addAll(this.items);
        action.hasMore = hasMore;

        return action;
    }
	
}
