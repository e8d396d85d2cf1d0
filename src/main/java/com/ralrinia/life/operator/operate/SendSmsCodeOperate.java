/*
 * Asks the server to send an SMS verification code for the logged-in agent. execute takes the
 * agent number and password from getUserInfo and sends them in a SetVerifyCodeRequest. It returns
 * true only when response.code is 0, and then logs a fixed notice; otherwise it logs the server's
 * message. Without user info nothing is sent or logged, and it returns false.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.SetVerifyCodeRequest;
import com.project.hkw.model.AgentInfo;
import com.base.hkw.state.ActivityUpdateState;

public class SendSmsCodeOperate extends ActivityUpdateState {

	public SendSmsCodeOperate(){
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
			SetVerifyCodeRequest request = new SetVerifyCodeRequest();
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
