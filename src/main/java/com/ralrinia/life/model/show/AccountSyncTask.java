/*
 * Loads a detail record (BookDetailRequest) for the id in the task name and, when the name asks
 * for an update, first also collects a wellness list for a team and the member list looked up by
 * mobile. Credentials come from the connector's logged-in user, or from the "UserCity" preferences
 * when there is none. The update requests only log their failures, so only a failed detail request
 * makes execute return false. createNext hands the same result objects to the next instance.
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
import com.project.clinic.WellnessListRequest;
import com.project.clinic.WellnessListResponse;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Examinee;

import java.util.ArrayList;

public class AccountSyncTask extends ProjectAction {

	public Examinee detail = new Examinee();
	/**
	 * Filled only on the update path, from the wellness list response; stays empty otherwise.
	 */
	public ArrayList updateItems = new ArrayList();
	/**
	 * Member records from the mobile lookup, filled only on the update path and also handed to
	 * appState.cacheRecords.
	 */
	public ArrayList mobileItems = new ArrayList();
	
	private String userName;
	private String password;
	private String mcId;
	
	public AccountSyncTask(String name) {
		super(name);
		this.enabled = false;
	}
	
	 @Override
	 public boolean execute(AppState appState, Object target, int option) {
		 boolean ok = true;
		 String[] params = name.split("@");
		 // The name must contain at least one "@", or reading params[1] below throws; on the
		 // update path a third part is parsed as an int. Example: "42@update@7" gives mcId "42"
		 // and team id 7, while "42@view" skips straight to the detail request.
		 mcId = params[0];
		 
		 ServerConnectManager serverConnector = (ServerConnectManager) target;
		 
		 /* 如果是update进入，需要获取更新列表 */
		 if (params[1].equals("update")) {
			 /* 查询条件 */
			 WellnessListRequest updateRequest = new WellnessListRequest();
			 updateRequest.setTeamId(Integer.parseInt(params[2]));
			 serverConnector.sendRequest(updateRequest);
			 // A failure here is only logged and does not clear ok, so the mobile lookup and the
			 // detail request still run.
			 if (updateRequest.response.code == 0) {
				 WellnessListResponse result = (WellnessListResponse) updateRequest.response;
				 updateItems.addAll(result.items);
			 } else {
				 appState.logEvent(1,
						 this.getClass().getName(), updateRequest.response.message,
						 true, false);
			 }
			 
			 // This local detail shadows the Examinee field of the same name; the field is only
			 // replaced after the detail request succeeds.
			 AgentInfo detail = serverConnector.getUserInfo();
			 if (detail != null) {
				 userName = detail.mcNo;
				 password = detail.mcPwd;
			 } else {
				 // Fallback when the connector has no user: stored keys "McNonew" and
				 // "Passwordnew", each defaulting to an empty string.
				 SharedPreferences sharedPreference = appState.context.getSharedPreferences(
						 "UserCity", Context.MODE_PRIVATE);
				 userName = sharedPreference.getString("McNonew", "");
				 password = sharedPreference.getString("Passwordnew", "");
			 }
			 
			 /* 手机号来源查询 */
			 FindMemberPageRequest mobileRequest = new FindMemberPageRequest();
			 mobileRequest.setParams("Mobile", userName, password, 0);
			 serverConnector.sendRequest(mobileRequest);
			 if (mobileRequest.response.code == 0) {
				 FindMemberPageResponse result = (FindMemberPageResponse) mobileRequest.response;
				 mobileItems.addAll(result.members);
				 // The cache receives the whole mobileItems list, including any records a previous
				 // run appended.
				 appState.cacheRecords(mobileItems);
			 } else {
				 appState.logEvent(1,
						 this.getClass().getName(), mobileRequest.response.message,
						 true, false);
			 }
		 }

		/* 查询条件 */ 
		AgentInfo detail = serverConnector.getUserInfo();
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
		detailRequest.setBookInfo(userName, password, mcId);
		serverConnector.sendRequest(detailRequest);
		// This is the only request whose failure sets ok to false; on failure the detail field
		// keeps its previous value.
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
		 // The next instance shares these objects rather than copies, so later changes to one are
		 // seen by the other.
		 AccountSyncTask action = new AccountSyncTask(name);
		 action.detail = detail;
		 action.updateItems = updateItems;
		 action.mobileItems = mobileItems;
		 return action;
	 }
	 
}
