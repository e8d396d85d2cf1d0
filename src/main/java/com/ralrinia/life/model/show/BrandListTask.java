/*
 * Fetches the logged-in agent's feedback list and gathers it into results. execute reads the agent
 * from the ServerConnectManager passed as target and sends one request. On a zero response code it
 * appends the feedback entries. createNext gives a new task of the same name a copy of what was
 * gathered.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.FeedbackListRequest;
import com.project.clinic.FeedbackListResponse;
import com.project.hkw.model.AgentInfo;

import java.util.ArrayList;

public class BrandListTask extends ProjectAction {
	
	public ArrayList results = new ArrayList();

	public BrandListTask(String name) {
		super(name);
		enabled = false;
	}
	
	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = false;
		ServerConnectManager connect = (ServerConnectManager)target;
		// With no user info, no request is sent and execute returns false.
		if(connect.getUserInfo() != null){
			AgentInfo agent = connect.getUserInfo();
			FeedbackListRequest request = new FeedbackListRequest();
			request.setParams(agent.mcNo, 0, 200);
			connect.sendRequest(request);
			// Any non-zero code is logged and leaves results unchanged.
			if(request.response.code == 0){
				FeedbackListResponse response = (FeedbackListResponse)request.response;
				this.results.addAll(response.feedbacks);
				result = true;
			}
			else{
				app.logEvent(1, getClass().getName(), request.response.message, true, false);
			}
		}
		return result;
	}

	@Override
	public void start() {
		
	}

	@Override
	public ProjectAction createNext() {
		BrandListTask task = new BrandListTask(this.name);
		task.results.addAll(this.results);
		return task;
	}

}
