/*
 * Matches SendSmsCodeOperate step for step, except that the credentials go into a
 * SendVerifyCodeRequest. execute returns true only on response.code 0, and then logs a fixed
 * notice. Any other code logs the server's message. Without user info from getUserInfo, no request
 * is sent, nothing is logged, and the result is false.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.SendVerifyCodeRequest;
import com.project.hkw.model.AgentInfo;
import com.base.hkw.state.ActivityUpdateState;

public class SendSmsVerifyOperate extends ActivityUpdateState {

	public SendSmsVerifyOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		AgentInfo agentInfo = manager.getUserInfo();
		if(agentInfo != null) {
			String id = agentInfo.mcNo;
			String password = agentInfo.mcPwd;
			SendVerifyCodeRequest request = new SendVerifyCodeRequest();
			request.setCredentials(id,password);
			manager.sendRequest(request);
			if(request.response.code == 0){
				result.logEvent(1, getClass().getName(), "短信验证码已发，注意查收!", true, false);
				mresult = true;
			}else{
				result.logEvent(1, getClass().getName(), request.response.message, true, false);
			}
		}
		return mresult;
	}

}
