/*
 * Loads the logged-in agent's book list into records through the ServerConnectManager given as
 * target. createNext copies the records into a new task of the same name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.BookListRequest;
import com.project.clinic.BookListResponse;
import com.project.hkw.model.AgentInfo;

import java.util.ArrayList;

public class RecordListTask extends ProjectAction {
	
	public ArrayList records = new ArrayList(); 

	public RecordListTask(String name) {
		super(name);
		enabled = false;
	}
	
	@Override
	public int getType() {
		return records.size();	
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = true;
		ServerConnectManager connect = (ServerConnectManager)target;
		AgentInfo agent = connect.getUserInfo();
		String id = this.name;
		String code = agent.mcPwd;
		BookListRequest request = new BookListRequest();
		// The request uses the agent's number and password, not the task's name.
		request.setParams(agent.mcNo, code, 0, 999);
		connect.sendRequest(request);
		// A non-zero code is logged and returns false, leaving records unchanged.
		if(request.response.code == 0){
			BookListResponse response = (BookListResponse)request.response;
			this.records.addAll(response.books);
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
		RecordListTask task = new RecordListTask(this.name);
		task.records.addAll(this.records);
		return task;
	}
	

}
