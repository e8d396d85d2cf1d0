/*
 * Fetches up to 300 evaluation entries for the number given as the task name and appends them to
 * items. A failure logs the server message and returns false.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.UserEvaluationListRequest;
import com.project.clinic.UserEvaluationListResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class RangeListTask extends ProjectAction {

	public ArrayList items;
	public RangeListTask(String name) {
		super(name);
		items = new ArrayList();
		enabled = false;
	}

	@Override
	public void start() {

	}
	@Override
	public int getType() {

		// Returns the count of held entries, which carries over through createNext copies.
		return items.size();
	}


	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		// Starts true and is cleared only on a nonzero reply code.
		boolean ret = true;
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		console.getUserInfo();
		String appraiserMcNo = name;
		UserEvaluationListRequest task = new UserEvaluationListRequest();
		// Uses offset 0 and a fixed limit of 300; pageSize plays no part.
		task.setQuery(appraiserMcNo, 0, 300);
		console.sendRequest(task);
		if (task.response.code == 0) {
			UserEvaluationListResponse response = (UserEvaluationListResponse) task.response;
			items.addAll(response.items);
		} else {
			app.logEvent(1, this.getClass().getName(), task.response.message, true, false);
			ret = false;
		}

		return ret;
	}
	@Override
	public ProjectAction createNext() {

		RangeListTask next = new RangeListTask(name);

		next.items.addAll(items);
		return next;
	}
}
