/*
 * Fetches up to 100 dentist teams for the city id that makes up the task name, runs process on
 * each, and caches the list on the app state. execute returns true only when the request succeeds;
 * a failure returns false without logging.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.DentistListRequest;
import com.project.clinic.DentistListResponse;
import com.project.clinic.ListQuery;
import com.project.hkw.model.ExamDetailInfo;

import java.util.ArrayList;

public class ItemRefreshTask extends ProjectAction {

    public ArrayList items = new ArrayList();
    
	public ItemRefreshTask(String name) {
		super(name);
		this.enabled = false;
	}

    @Override
    public boolean execute(AppState appState, Object target, int option) {
        boolean ok = false;

        String sCityId = this.name;
        
        DentistListRequest request = new DentistListRequest();
        ListQuery query = new ListQuery();
        // start and limit are strings; one request of at most 100 entries, with no further pages.
        query.start = "0";
        query.limit = "100";
        request.setQuery(sCityId,query);//设置查询条件
        ServerConnectManager serverConnector = (ServerConnectManager) target;
        serverConnector.sendRequest(request);//发送请求
        if (request.response.code == 0) {
        	DentistListResponse response = (DentistListResponse) request.response;
        	items.addAll(response.teams);
        	// Runs over the whole list, including items from an earlier execute on the same
        	// instance.
        	for (ExamDetailInfo item : (ArrayList<ExamDetailInfo>)items) {
        		item.process(appState);
        	}
        	// The list is cached only after every item has been processed.
        	appState.cacheTypeList(items);
        	ok = true;
        }
        return ok;
    }

	@Override
	public void start() {
	}

	@Override
	public ProjectAction createNext() {
		ItemRefreshTask action = new ItemRefreshTask(name);
		// The next instance shares this list rather than a copy.
		action.items = items;
		return action;
	}

}
