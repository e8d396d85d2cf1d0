/*
 * Sends a ChangeBalanceRequest built from cardId, operation, mcPwd, amount and verifyCode, and
 * logs the server's message on both outcomes. amount stays a String and is passed through without
 * being parsed here. On response.code 0, execute returns true and points navigation at the
 * AKEY_mysupplementactivity key with the account's card number. Otherwise it returns false.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.ChangeBalanceRequest;
import com.project.hkw.model.AccountSummary;
import com.base.hkw.state.ActivityUpdateState;

/**
 *修改人信息
 *
 */
public class SubmitContactOperate extends ActivityUpdateState {
	public String cardId;
	public String operation;
	public String mcPwd;
	public String amount;
	public String verifyCode;


	public SubmitContactOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		// The summary is fetched before sending but is read only on success, to build nextParam.
		AccountSummary summary = manager.getHandler();

		ChangeBalanceRequest request = new ChangeBalanceRequest();
		request.setBalanceChange(cardId,operation,mcPwd,amount,verifyCode);
		manager.sendRequest(request);
		if(request.response.code == 0){
			mresult = true;
			nextPage = "AKEY_mysupplementactivity";
			nextParam = summary.cardNo + "";
			result.logEvent(1, getClass().getName(), request.response.message, true, false);
		}else{
			mresult = false;
			result.logEvent(1, getClass().getName(), request.response.message, true, false);
		}
		return mresult;
	}

}
