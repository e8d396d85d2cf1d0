/*
 * Fetches the HealthNursingItem list with a request that takes no parameters. The results are
 * appended to items, each is bound to the app, and the full list is handed to app.cacheItemList.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.RecuperateListRequest;
import com.project.clinic.RecuperateListResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.HealthNursingItem;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class ItemListTask extends ProjectAction {
	
	public ArrayList items;

	public ItemListTask(String name) {
		super(name);
		items = new ArrayList();
		enabled = false;
	}

	@Override
	public void start() {

	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		RecuperateListRequest listTask = new RecuperateListRequest();
		console.sendRequest(listTask);
		// On a nonzero reply code it returns false and leaves items as they were, without logging.
		if (listTask.response.code == 0) {
			items.addAll(((RecuperateListResponse) listTask.response).items);
			for (Object item : items) {
				HealthNursingItem nitem = (HealthNursingItem) item;
				nitem.bind(app);
			}
			// The cache receives the accumulated list, including items copied in by createNext.
			app.cacheItemList(items);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public ProjectAction createNext() {
		// The copy gets its own list, holding the same item objects.
		ItemListTask next = new ItemListTask(name);
		next.items.addAll(items);
		return next;
	}

}
