/*
 * Loads one message detail through the ServerConnectManager given as target and keeps it in info.
 * createNext passes that same Message2 object, not a copy, to a new task of the same name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.MessageDetailRequest;
import com.project.clinic.MessageDetailResponse;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Message2;

/**
 * Loads one message detail. The name must contain "_". For example, "X_Y" sends agent.mcNo, "Y" and
 * "X", in that order.
 */
public class ItemDetailTask extends ProjectAction {
	
	public Message2 info = new Message2();

	public ItemDetailTask(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		// Success is assumed. Only a non-zero response code, which is also logged, turns the
		// result false and leaves info as it was.
		boolean result = true;
		// A name without "_" yields a one-element array, so reading args[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] args = this.name.split("_");
		ServerConnectManager connect = (ServerConnectManager)target;
		AgentInfo agent = connect.getUserInfo();
		MessageDetailRequest request = new MessageDetailRequest();
		request.setParams(agent.mcNo, args[1], args[0]);
		connect.sendRequest(request);
		if(request.response.code == 0){
			MessageDetailResponse response = (MessageDetailResponse)request.response;
			this.info = response.message3;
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
		ItemDetailTask task = new ItemDetailTask(this.name);
		task.info = this.info;
		return task;
	}

}
