/*
 * Fetches the examination list for the id in the first "@"-separated part of the task name, asking
 * for up to 999 entries in one query. On success the items are grouped by the ShopGrouper and
 * cached on the app state, and execute returns true. A failed request returns false without
 * logging.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.ExaminationListRequest;
import com.project.clinic.ExaminationListResponse;
import com.project.clinic.ListQuery;
import com.ralrinia.life.model.ShopGrouper;

import java.util.ArrayList;

public class ChildItemTask extends ProjectAction {

    public ArrayList items = new ArrayList();
    public ShopGrouper filter = new ShopGrouper();
    
	public ChildItemTask(String action) {
        super(action);
        this.enabled = false;
	}
	
    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = false;

        ServerConnectManager serverConnector = (ServerConnectManager) target;

        String query = this.name;
        String[] params = query.split("@");

        /* 查询条件 */
		ExaminationListRequest sortPageRequest = new ExaminationListRequest();
		ListQuery listQuery = new ListQuery();
		// The limit is passed as a string; no start value is set on this query.
		listQuery.limit = "999";
		sortPageRequest.setQuery(params[0], listQuery);
		serverConnector.sendRequest(sortPageRequest);
		if (sortPageRequest.response.code == 0) {
			ExaminationListResponse  maintainProjectList = (ExaminationListResponse) sortPageRequest.response;
	        // items is appended to, so a second execute on the same instance would group and cache
	        // the earlier entries as well.
	        items.addAll(maintainProjectList.items);
	        /* 划分数据 */
	        filter.group(items, appState);
	        appState.cacheTypeList(items);
			ok = true;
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
        ChildItemTask action = new ChildItemTask(name);
        // The next instance gets its own copy of the item list but shares the same grouper.
        action.items.addAll(items);
        action.filter = filter;
        
        return action;
    }	
	
}
