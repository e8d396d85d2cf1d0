/*
 * Loads the logged-in agent's book list into items and a page of members into mobileItems. Both
 * requests use the agent's number and password and go through the ServerConnectManager given as
 * target. The member list is also passed to app.cacheRecords, and createNext copies both lists
 * into a new task of the same name.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.BookListRequest;
import com.project.clinic.BookListResponse;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.FindMemberPageResponse;
import com.project.hkw.model.AgentInfo;

import java.util.ArrayList;

public class MobileListTask2 extends ProjectAction {
	
	public ArrayList mobileItems = new ArrayList(); 
	public ArrayList items = new ArrayList(); 

	public MobileListTask2(String name) {
		super(name);
		enabled = false;
	}

	@Override
	public boolean execute(AppState app, Object target, int mode) {
		boolean result = false;
		ServerConnectManager connect = (ServerConnectManager)target;
		AgentInfo agent = connect.getUserInfo();
		// Without an agent, no request is sent and execute returns false.
		if(agent != null){
			String id = agent.mcNo;
			String code = agent.mcPwd;
			BookListRequest bookRequest = new BookListRequest();
			bookRequest.setParams(id, code, 0, 999);
			connect.sendRequest(bookRequest);
			if(bookRequest.response.code == 0){
				BookListResponse bookResponse = (BookListResponse)bookRequest.response;
				this.items.addAll(bookResponse.books);
			}
			else{
				// A failed book request is only logged, and execution still goes on to the member
				// request.
				app.logEvent(1, getClass().getName(), bookRequest.response.message, true, false);
			}
			FindMemberPageRequest request = new FindMemberPageRequest();
			request.setParams("Mobile", id, code, 0);
			connect.sendRequest(request);
			if(request.response.code == 0){
				FindMemberPageResponse response = (FindMemberPageResponse)request.response;
				this.mobileItems.addAll(response.members);
				app.cacheRecords(this.mobileItems);
				// Only the member request decides the result, so true means the members loaded
				// even when the book list failed.
				result = true;
			}
			
		}
		
		return result;
	}

	@Override
	public void start() {
		
	}

	@Override
	public ProjectAction createNext() {
		MobileListTask2 task = new MobileListTask2(this.name);
		task.mobileItems.addAll(this.mobileItems);
		task.items.addAll(this.items);
		return task;
	}

}
