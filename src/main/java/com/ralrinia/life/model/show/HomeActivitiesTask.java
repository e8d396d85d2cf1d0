/*
 * Loads a list of teams for a city and caches them on the app. The city comes from the part of the
 * task name before the first "@". A "0" there means the id saved under "homeactivitescityid" is
 * used, or a fixed id when none is saved. Results are appended to activities, each is bound to the
 * app, and the whole list is passed to app.cacheTypeList.
 */
package com.ralrinia.life.model.show;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.hkw.action.ProjectAction;
import com.project.hkw.application.AppState;
import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.ListQuery;
import com.project.clinic.TeamListRequest;
import com.project.clinic.TeamListResult;

import java.util.ArrayList;
import java.util.List;

public class HomeActivitiesTask extends ProjectAction {

	private String cachedCityId;
	
	public ArrayList activities;
	
	public HomeActivitiesTask(String name) {
		super(name);
		enabled = false;
		activities = new ArrayList();
	}

	@Override
	public void start() {

	}

	@Override
	public boolean execute(AppState app, Object consoleContext, int pageSize) {
		ServerConnectManager console = (ServerConnectManager) consoleContext;
		String cn = name;
		SharedPreferences prefs = app.context.getSharedPreferences("HomeActivitesCityId", Context.MODE_PRIVATE);
		cachedCityId = prefs.getString("homeactivitescityid", "");
		TeamListRequest task = new TeamListRequest();
		ListQuery query = new ListQuery();
		query.start = "0";
		// Always asks for the first 20 entries, whatever pageSize is.
		query.limit = "20";
		// For example, name "42@abc" gives items[0] = "42"; a name without "@" is used whole.
		String[] items = cn.split("@");
		if (!items[0].equals("0")) {
			task.setQuery(items[0], query);
		} else {
			// A missing preference yields the default "", which selects the fixed fallback id
			// below.
			if(!cachedCityId.equals("")){
				task.setQuery(cachedCityId, query);
			}else{
				String cityId = "330100";
				task.setQuery(cityId, query);
			}
		}
		console.sendRequest(task);
		if (task.response.code == 0) {
			activities.addAll(((TeamListResult) task.response).teams);
			// Items carried over by createNext are bound again along with the new ones.
			for (Object item : activities) {
				ExamDetailInfo team = (ExamDetailInfo) item;
				team.bind(app);
			}

			app.cacheTypeList((List) activities);
			return true;
		} else {
			app.logEvent(1, this.getClass().getName(), task.response.message, true, false);

			return false;
		}

	}

	@Override
	public ProjectAction createNext() {

		HomeActivitiesTask next = new HomeActivitiesTask(name);

		next.activities.addAll(activities);

		return next;
	}

}
