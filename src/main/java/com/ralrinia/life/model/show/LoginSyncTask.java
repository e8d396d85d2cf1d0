/*
 * Loads the member list looked up by mobile and then the detail record whose id is the whole task
 * name. Credentials come from the connector's logged-in user or, when there is none, from the
 * "McNonew" and "Passwordnew" keys of the "UserCity" preferences. A member failure is only logged,
 * so only a failed detail request makes execute return false.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.BookDetailRequest;
import com.project.clinic.BookDetailResult;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.FindMemberPageResponse;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Examinee;

import java.util.ArrayList;

public class LoginSyncTask extends ProjectAction {

	/**
	 * Null until a detail request succeeds.
	 */
	public Examinee detail;
	public ArrayList items = new ArrayList();
	
	private String userName;
	private String password;
	
	public LoginSyncTask(String name) {
		super(name);
		this.enabled = false;
	}
	
	 @Override
	 public boolean execute(AppState appState, Object target, int option) {
		 boolean ok = true;
		 String mcId = this.name;
		 
		 ServerConnectManager serverConnector = (ServerConnectManager) target;
		 
		 // This local detail shadows the Examinee field; the field is replaced only from the
		 // detail response.
		 AgentInfo detail = serverConnector.getUserInfo();
		 
		 /* 群组来源查询 */
		 if (detail != null) {
			 userName = detail.mcNo;
			 password = detail.mcPwd;
		 } else {
			 SharedPreferences sharedPreference = appState.context.getSharedPreferences(
					 "UserCity", Context.MODE_PRIVATE);
			 userName = sharedPreference.getString("McNonew", "");
			 password = sharedPreference.getString("Passwordnew", "");
		 }
		 
		 FindMemberPageRequest memberSourceRequest = new FindMemberPageRequest();
		 memberSourceRequest.setParams("Mobile", userName, password, 0);
		 serverConnector.sendRequest(memberSourceRequest);
		 // On failure the detail request is still sent; only its result decides ok.
		 if (memberSourceRequest.response.code == 0) {
			 FindMemberPageResponse result = (FindMemberPageResponse) memberSourceRequest.response;
			 items.addAll(result.members);
			 // The whole items list is cached, including records from an earlier run.
			 appState.cacheRecords(items);
		 } else {
			 appState.logEvent(1,
					 this.getClass().getName(), memberSourceRequest.response.message,
					 true, false);
		 }
		 
		 /* 查询条件 */
		 if (detail != null) {
			 userName = detail.mcNo;
			 password = detail.mcPwd;
		 } else {
			 SharedPreferences sharedPreference = appState.context.getSharedPreferences(
					 "UserCity", Context.MODE_PRIVATE);
			 userName = sharedPreference.getString("McNonew", "");
			 password = sharedPreference.getString("Passwordnew", "");
		 }
		 BookDetailRequest detailRequest = new BookDetailRequest();
		 // The task name is used unchanged as the record id.
		 detailRequest.setBookInfo(userName, password, mcId);
		 serverConnector.sendRequest(detailRequest);
		 if (detailRequest.response.code == 0) {
			 BookDetailResult result = (BookDetailResult) detailRequest.response;
			 this.detail = result.detail;
		 } else {
			 appState.logEvent(1,
					 this.getClass().getName(), detailRequest.response.message,
					 true, false);
			 ok = false;
		 }	 		

		return ok;
	 }
	 
	 @Override
	 public void start() {
	 }
	 
	 @Override
	 public ProjectAction createNext() {
		 LoginSyncTask action = new LoginSyncTask(name);
		 action.detail = detail;
		 // The next instance shares these objects rather than copies.
		 action.items = items;
		 return action;
	 }
	 
}
