/*
 * Fetches online shop entries for the city number held in the task's name. Each entry is bound to
 * the AppState and kept in entries, and createNext copies the list into a new task of the same
 * name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.OnlineShopListRequest;
import com.project.clinic.OnlineShopListResponse;
import com.ralrinia.life.model.ShopDetail;

import java.util.ArrayList;

public class ItemRefreshTask2 extends ProjectAction {
	
	public ArrayList entries = new ArrayList(); 

	public ItemRefreshTask2(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = true;
		ServerConnectManager connect = (ServerConnectManager)target;
		connect.getUserInfo();
		String cityno =this.name;
		OnlineShopListRequest request = new OnlineShopListRequest();
		request.setQuery(cityno, 0, 15);
		connect.sendRequest(request);
		if(request.response.code == 0){
			OnlineShopListResponse response = (OnlineShopListResponse)request.response;
			this.entries.addAll(response.items);
			// The loop walks the whole entries list, not only the newly added items, so entries
			// kept from an earlier call are bound again. Every element is cast to ShopDetail, so
			// the response must hold only that type.
			for(int i=0; i<this.entries.size(); i++){
				ShopDetail item = (ShopDetail)this.entries.get(i);
				item.bind(app);
			}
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
		ItemRefreshTask2 task = new ItemRefreshTask2(this.name);
		task.entries.addAll(this.entries);
		return task;
	}	

}
