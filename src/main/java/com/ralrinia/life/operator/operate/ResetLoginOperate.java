/*
 * Logs the user out of the connection and points navigation at the AKEY_Login page key with
 * parameter "0". execute always returns true, because the outcome of the logout call is not
 * checked.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.base.hkw.state.ActivityUpdateState;

public class ResetLoginOperate extends ActivityUpdateState {

	public ResetLoginOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}
	
	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		manager.logout();
		nextPage = "AKEY_Login";
		nextParam = "0";
		mresult = true;
		return mresult; 
	}
}
