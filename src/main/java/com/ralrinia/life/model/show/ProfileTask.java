/*
 * Loads two card records for the card id given as the task name. A CardLogRequest fills summary,
 * and only if it succeeds an AdditionalCardByIdRequest fills profile. execute returns true only
 * when both replies have code 0; otherwise it logs the failing reply's message.
 */
package com.ralrinia.life.model.show;

import com.base.hkw.action.ProjectAction;
import com.project.clinic.AdditionalCardByIdRequest;
import com.project.clinic.AdditionalCardByIdResult;
import com.project.clinic.CardLogRequest;
import com.project.clinic.CardLogResult;
import com.project.hkw.application.AppState;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.net.ServerConnectManager;

public class ProfileTask extends ProjectAction {
	public SupplementCardInfo profile;
	public SupplementCardInfo summary;
	public AgentInfo userInfo;

	public ProfileTask(String name) {
		super(name);
		profile = new SupplementCardInfo();
		summary = new SupplementCardInfo();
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
			// summary is replaced here even if the second request then fails, so a false result
			// can still leave a new summary in place.
			summary = ((CardLogResult) task.response).card;
			AdditionalCardByIdRequest task2 = new AdditionalCardByIdRequest();
			task2.setCardId(cn);
			console.sendRequest(task2);
			if (task2.response.code == 0) {
				profile = ((AdditionalCardByIdResult) task2.response).card;
				ret = true;
			} else {
				app.logEvent(1, this.getClass().getName(),
						task2.response.message, true, false);
			}
		} else {
			app.logEvent(1, this.getClass().getName(),
					task.response.message, true, false);
		}
		return ret;
	}

	@Override
	public ProjectAction createNext() {
		ProfileTask next = new ProfileTask(name);
		// The copy shares the same card objects rather than duplicating them.
		next.profile = profile;
		next.summary = summary;
		next.userInfo = userInfo;
		return next;
	}
}
