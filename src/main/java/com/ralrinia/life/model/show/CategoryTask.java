/*
 * Fetches a message list keyed by the task's name and gathers it into results. execute sends one
 * request through the ServerConnectManager given as target, and createNext carries the gathered
 * messages into a new task of the same name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.MessageListRequest;
import com.project.clinic.MessageListResponse;

import java.util.ArrayList;

public class CategoryTask extends ProjectAction {
	
	public ArrayList results = new ArrayList();

	public CategoryTask(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = false;
		String type = this.name;
		ServerConnectManager connect = (ServerConnectManager)target;
		MessageListRequest request = new MessageListRequest();
		// The name itself is the key, and no user info is read. A non-zero code returns false
		// without logging and leaves results unchanged.
		request.setMcNo(type);
		connect.sendRequest(request);
		if(request.response.code == 0){
			MessageListResponse response = (MessageListResponse)request.response;
			this.results.addAll(response.messages);
			result = true;
		}
		return result;
	}

	@Override
	public void start() {
		
	}

	@Override
	public ProjectAction createNext() {
		CategoryTask task = new CategoryTask(this.name);
		task.results.addAll(this.results);
		return task;
	}

}
