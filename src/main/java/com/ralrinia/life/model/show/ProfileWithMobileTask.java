/*
 * Runs three requests in sequence for the card id given as the task name: the card log for
 * summary, the user's member records for mobiles, then the additional card for profile. Each step
 * runs only if the previous reply had code 0, and the result is true only when all three succeed.
 * Member records are also cached on the app before the last request is sent.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.AdditionalCardByIdRequest;
import com.project.clinic.AdditionalCardByIdResult;
import com.project.clinic.CardLogRequest;
import com.project.clinic.CardLogResult;
import com.project.clinic.FindMemberPageRequest;
import com.project.clinic.FindMemberPageResponse;
import com.project.hkw.application.AppState;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.net.ServerConnectManager;

import java.util.ArrayList;

public class ProfileWithMobileTask extends ProjectAction {
	

	public SupplementCardInfo profile;
	public SupplementCardInfo summary;
	public ArrayList mobiles;
	public AgentInfo userInfo;

	public ProfileWithMobileTask(String name) {
		super(name);
		profile = new SupplementCardInfo();
		summary = new SupplementCardInfo();
		mobiles = new ArrayList();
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
		CardLogRequest task = new CardLogRequest();
		task.setCardId(cn);
		console.sendRequest(task);
		if (task.response.code == 0) {
			// Fields set by earlier steps stay set when a later step fails.
			summary = ((CardLogResult) task.response).card;
			FindMemberPageRequest task2 = new FindMemberPageRequest();
			// Uses the user read at the start of execute, with the "Mobile" query type at page 0.
			task2.setParams("Mobile", userInfo.mcNo, userInfo.mcPwd, 0);
			console.sendRequest(task2);
			// A nonzero code here returns false without a log entry, while the other two steps log
			// the server message.
			if (task2.response.code == 0) {
				mobiles.addAll(((FindMemberPageResponse) task2.response).members);
				app.cacheRecords(mobiles);
				AdditionalCardByIdRequest task3 = new AdditionalCardByIdRequest();
				task3.setCardId(cn);
				console.sendRequest(task3);
				if (task3.response.code == 0) {
					profile = ((AdditionalCardByIdResult) task3.response).card;
					ret = true;
				} else {
					app.logEvent(1, this.getClass().getName(),
							task3.response.message, true, false);
				}
			}
		} else {
			app.logEvent(1, this.getClass().getName(),
					task.response.message, true, false);
		}
		return ret;
	}

	@Override
	public ProjectAction createNext() {
		ProfileWithMobileTask next = new ProfileWithMobileTask(name);
		next.profile = profile;
		next.summary = summary;
		// mobiles is copied into the new task's own list, while the card objects are shared.
		next.mobiles.addAll(mobiles);
		next.userInfo = userInfo;
		return next;
	}

}
