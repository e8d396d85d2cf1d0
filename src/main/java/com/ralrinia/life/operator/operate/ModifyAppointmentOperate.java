/*
 * Sends an appointment update for the logged-in agent. execute reads the agent number and password
 * from the connection's user info. It sends them in a BookUpdateRequest together with
 * appointmentId and appointmentDetail, which callers set beforehand. A response.code of 0 counts
 * as success.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Examinee;
import com.project.clinic.BookUpdateRequest;
import com.base.hkw.state.ActivityUpdateState;

public class ModifyAppointmentOperate extends ActivityUpdateState{

	public String appointmentId;
	public Examinee appointmentDetail;

	public ModifyAppointmentOperate() {
		// Starts with an empty Examinee, so a caller can fill its fields directly.
		appointmentDetail = new Examinee();
		
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager sessionMngrConn = (ServerConnectManager) mngrConn;
		AgentInfo agentInfo = sessionMngrConn.getUserInfo();

		// Without user info the request is skipped, nothing is logged, and execute returns false.
		if(agentInfo != null) {
			String id = agentInfo.mcNo;
			String password = agentInfo.mcPwd;

			// Credentials travel inside the request.
			ServerConnectManager manager = sessionMngrConn;
			BookUpdateRequest request = new BookUpdateRequest();
			request.setBook(id, password, appointmentId, appointmentDetail);
			manager.sendRequest(request);
			if(request.response.code == 0){
				mresult = true;
				result.logEvent(1, getClass().getName(), "修改成功", true, false);
				// Navigation is set only on success; on failure nextPage and nextParam keep their
				// earlier values.
				nextPage = "AKEY_MakeAppoitment";
				nextParam = "0";

			}else{
				mresult = false;
				result.logEvent(1, getClass().getName(), request.response.message, true, false);
			}
		}
		return mresult; 
	}

}
