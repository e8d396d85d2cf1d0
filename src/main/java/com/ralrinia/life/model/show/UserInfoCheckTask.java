/*
 * Returns false when the connection has no current user; otherwise it returns true after checking
 * that the task name parses as an int.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.net.ServerConnectManager;

public class UserInfoCheckTask extends ProjectAction {
	
	public AgentInfo userInfo;

	public UserInfoCheckTask(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public void start() {

	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		boolean ret = true;
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		userInfo = console.getUserInfo();
		if (userInfo == null) {
			ret = false;
		} else {
			// Throws NumberFormatException for a non-numeric name such as "abc"; the parsed value
			// itself is not kept.
			Integer.parseInt(name);
		}
		return ret;
	}
	@Override
	public ProjectAction createNext() {

		UserInfoCheckTask next = new UserInfoCheckTask(name);
		next.userInfo = userInfo;
		

		return next;
	}
}
