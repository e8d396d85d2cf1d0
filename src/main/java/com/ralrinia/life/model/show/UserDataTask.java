/*
 * Gathers three lists for the numeric team id given as the task name, each request sent only after
 * the previous one succeeds. The wellness items go into firstList, the user's member records into
 * mobileList (also cached on the app), and the retail shops for the saved city into retailList. It
 * then looks up the matching HealthNursingItem with app.getItem and binds it. The result is true
 * only when every request succeeds and that item is found, and each failed request logs its server
 * message.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.FindMemberPageResponse;
import com.project.clinic.RetailShopRequest;
import com.project.clinic.RetailShopResult;
import com.project.clinic.WellnessListRequest;
import com.project.clinic.WellnessListResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.HealthNursingItem;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class UserDataTask extends ProjectAction {

	public AgentInfo userInfo;
	public ArrayList firstList;
	public ArrayList mobileList;
	public ArrayList retailList;
	public HealthNursingItem selected;
	private String userName;
	private String userKey;
	public UserDataTask(String name) {
		super(name);
		userInfo = new AgentInfo();
		firstList = new ArrayList();
		mobileList = new ArrayList();
		retailList = new ArrayList();
		enabled = false;
	}

	@Override
	public void start() {

	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		boolean ret = false;
		String cn = name;
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		userInfo = console.getUserInfo();
		SharedPreferences prefs = app.context.getSharedPreferences("UserCity",
				Context.MODE_PRIVATE);
		// May be null when no city was saved; it is passed unchanged to the retail request.
		String cityId = prefs.getString("cityId", null);
		WellnessListRequest getFirst = new WellnessListRequest();
		// The name must be a decimal integer; otherwise parseInt throws NumberFormatException
		// before any request is sent.
		getFirst.setTeamId(Integer.parseInt(cn));
		console.sendRequest(getFirst);
		if (getFirst.response.code == 0) {
			firstList.addAll(((WellnessListResponse) getFirst.response).items);
			// Read again from the connection; its mcNo and mcPwd are kept in the private fields
			// and used for the member query.
			AgentInfo ui = console.getUserInfo();
			userName = ui.mcNo;
			userKey = ui.mcPwd;
			FindMemberPageRequest getMobile = new FindMemberPageRequest();
			getMobile.setParams("Mobile", userName, userKey, 0);
			console.sendRequest(getMobile);
			if (getMobile.response.code == 0) {
				mobileList.addAll(((FindMemberPageResponse) getMobile.response).members);
				app.cacheRecords(mobileList);
				RetailShopRequest getRetail = new RetailShopRequest();
				getRetail.setQuery(cityId, cn);
				console.sendRequest(getRetail);
				if (getRetail.response.code == 0) {
					retailList.addAll(((RetailShopResult) getRetail.response).shops);
					// A null result leaves ret false even though all three lists were filled, and
					// nothing is logged for it.
					selected = app.getItem(cn);
					if (selected != null) {
						selected.bind(app);
						ret = true;
					}
				} else {
					app.logEvent(1, this.getClass().getName(), getRetail.response.message, true, false);
				}
			} else {
				app.logEvent(1, this.getClass().getName(), getMobile.response.message, true, false);
			}
		} else {
			app.logEvent(1, this.getClass().getName(), getFirst.response.message, true, false);
		}
		return ret;
	}

	@Override
	public ProjectAction createNext() {
		UserDataTask ut = new UserDataTask(name);
		ut.selected = selected;
		ut.userInfo = userInfo;
		// The new task shares these same list objects, so anything a later run appends also
		// appears in this one.
		ut.firstList = firstList;
		ut.mobileList = mobileList;
		ut.retailList = retailList;
		return ut;
	}

}
