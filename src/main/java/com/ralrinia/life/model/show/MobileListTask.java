/*
 * Looks up member records for the current user and caches them on the app through cacheRecords.
 * With no user on the connection it sends nothing and returns false.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.FindMemberPageResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class MobileListTask extends ProjectAction {
	
	public ArrayList mobiles;
	public AgentInfo userInfo;

	public MobileListTask(String name) {
		super(name);
		mobiles = new ArrayList();
		enabled = false;
	}

	@Override
	public void start() {

	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		boolean ret = false;
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		userInfo = console.getUserInfo();
		if (userInfo != null) {
			String mobile = userInfo.mcNo;
			String cvv2 = userInfo.mcPwd;
			FindMemberPageRequest task = new FindMemberPageRequest();
			// The query uses the "Mobile" type, the user's mcNo and mcPwd, and page 0.
			task.setParams("Mobile", mobile, cvv2, 0);
			console.sendRequest(task);
			if (task.response.code == 0) {
				// Results are appended, so a task made by createNext keeps its earlier records and
				// adds the new ones after them; the cache receives the combined list.
				mobiles.addAll(((FindMemberPageResponse) task.response).members);
				app.cacheRecords(mobiles);
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public ProjectAction createNext() {
		MobileListTask next = new MobileListTask(name);
		next.mobiles.addAll(mobiles);
		next.userInfo = userInfo;
		return next;
	}

}
