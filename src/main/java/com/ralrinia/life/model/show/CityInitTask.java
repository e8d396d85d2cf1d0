/*
 * Prepares the user's city and card-handler state. execute reads the current user and login flag
 * from the server connection, then loads the saved city from the "UserCity" preferences, seeding
 * them with the defaults when either value is missing. For a known user it also fetches a status
 * code, and it loads the handler and sets it on the connection when the connection has none.
 * createNext copies all of this into a fresh task with the same name.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.HasCvv2Request;
import com.project.clinic.UserInfoRequest;
import com.project.clinic.UserInfoResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.AccountSummary;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.net.ServerConnectManager;

public class CityInitTask extends ProjectAction {
	public AgentInfo userInfo;
	public AccountSummary handler;
	public String cityId;
	public String cityName;
	public Boolean loggedIn;
	public int status;

	public CityInitTask(String name) {
		super(name);
		userInfo = null;
		cityId = "110100"; // Hardcode, default to Beijing
		cityName = "北京";
		handler = null;
		loggedIn = false;
		// status stays 2 unless a user is known, in which case the HasCvv2Request reply code
		// replaces it.
		status = 2;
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
		loggedIn = console.loggedIn;
		SharedPreferences prefs = app.context.getSharedPreferences("UserCity", Context.MODE_PRIVATE);
		
		String cOId = prefs.getString("cityId", null);
		String cOName = prefs.getString("cityname", null);
		// The saved city is used only when both keys are present; if either is missing, the
		// defaults above are written with a synchronous commit.
		if(cOId == null || cOName == null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("cityId", cityId);
			editor.putString("cityname", cityName);
			editor.commit();
		} else {
			cityId = cOId;
			cityName = cOName;
		}

		handler = console.getHandler();
		HasCvv2Request task = new HasCvv2Request();
		if (userInfo != null) {
			task.setMcNo(userInfo.mcNo);
			console.sendRequest(task);
			status = task.response.code;
		}
		// Returns false only when a user is known, no handler is held and the UserInfoRequest
		// reply code is nonzero. With no user, or with a handler already present, it succeeds
		// without fetching.
		if (handler == null) {
			if (userInfo != null) {
				UserInfoRequest task1 = new UserInfoRequest();
				task1.setMcNo(userInfo.mcNo);
				console.sendRequest(task1);
				if (task1.response.code == 0) {
					handler = ((UserInfoResponse) task1.response).card;
					// Saved on the connection as well as in this task.
					console.setHandler(handler);
					ret = true;
				}
			} else {
				ret = true;
			}
		} else {
			ret = true;
		}
		return ret;
	}

	@Override
	public ProjectAction createNext() {

		CityInitTask next = new CityInitTask(name);

		next.userInfo = userInfo;
		next.handler = handler;
		next.cityId = cityId;
		next.cityName = cityName;
		next.loggedIn = loggedIn;
		next.status = status;

		return next;
	}
}
