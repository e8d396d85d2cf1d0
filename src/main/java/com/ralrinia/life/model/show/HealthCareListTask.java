/*
 * Fetches articles for the category given by the task name and appends them to items. Each held
 * item is then refreshed and bound; when the request fails, the server message is logged instead.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.NewsListRequest;
import com.project.clinic.NewsListResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.LogEntry;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class HealthCareListTask extends ProjectAction {
	
	public String category;
	public ArrayList items;
	public Boolean hasMore;

	public HealthCareListTask(String name) {
		super(name);
		category = "健康诊疗";
		items = new ArrayList();
		hasMore = false;
		enabled = false;
	}

	@Override
	public void start() {
		
	}

	@Override
	public int getType() {
		
		// Reports the number of items held, including those copied in by createNext.
		return items.size();
	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		NewsListRequest task = new NewsListRequest();
		// Asks for pageSize + 8 entries from offset 0; for example, pageSize 10 requests 18.
		task.setParams(name, 0, pageSize + 8);
		console.sendRequest(task);
		if (task.response.code == 0) {
			items.addAll(((NewsListResponse) task.response).newsItems);
			// hasMore is true only when the accumulated count equals pageSize exactly. With
			// pageSize 10, holding 10 items gives true, while 9 or 18 gives false.
			if (items.size() == pageSize) hasMore = true;
			else hasMore = false;
			// Every held item is refreshed and bound, not only the newly added ones.
			for (Object item : items) {
				LogEntry article = (LogEntry) item;
				article.update();
				article.bind(app);
			}
			
			return true;
		} else {
			app.logEvent(1, this.getClass().getName(), task.response.message, true, false);
			return false;
		}
		
	}

	@Override
	public ProjectAction createNext() {
		HealthCareListTask next = new HealthCareListTask(name);
		next.items.addAll(items);
		next.hasMore = hasMore;
		return next;
	}

}
