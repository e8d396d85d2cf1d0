/*
 * Loads the logged-in agent's additional cards into items through the ServerConnectManager given
 * as target. The task name is not sent; execute only copies it into category. createNext passes
 * category and the same items list to a new task of the same name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.AdditionalCardsByMcRequest;
import com.project.clinic.AdditionalCardsResult;
import com.project.hkw.model.AgentInfo;

import java.util.ArrayList;

/**
 * Loads the additional cards for the logged-in agent. category keeps the data mark: the main card's
 * additionalCardAllow as MinePage passes it ("0" = no supplementary cards allowed).
 */
public class SubListTask extends ProjectAction {
	
	public String category;
	public ArrayList items = new ArrayList();

	public SubListTask(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = true;
		ServerConnectManager connect = (ServerConnectManager)target;
		AgentInfo agent = connect.getUserInfo();
		this.category = this.name;
		String id = agent.mcNo;
		AdditionalCardsByMcRequest request = new AdditionalCardsByMcRequest();
		request.setMcNo(id);
		connect.sendRequest(request);
		// A zero code appends the cards. Any other code is logged and returns false, leaving items
		// as it was.
		if(request.response.code == 0){
			AdditionalCardsResult response = (AdditionalCardsResult)request.response;
			this.items.addAll(response.cards);
		}
		else{
			app.logEvent(1, getClass().getName(), request.response.message, true, false);
			result = false;
		}
		return result;
	}

	@Override
	public void start() {
		
	}

	@Override
	public ProjectAction createNext() {
		SubListTask task = new SubListTask(this.name);
		task.category = this.category;
		task.items = this.items;
		return task;
	}

}
