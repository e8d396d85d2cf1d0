/*
 * Sends a CardStatusRequest built from the six public fields and logs the server's message on both
 * outcomes. On response.code 0, execute returns true and sets navigation to the
 * AKEY_mysupplementactivity key with the card number from the connection's AccountSummary.
 * Otherwise it returns false and leaves navigation untouched.
 */
package com.ralrinia.life.operator.operate;

import com.project.clinic.CardStatusRequest;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.model.AccountSummary;
import com.project.hkw.net.ServerConnectManager;
import com.base.hkw.state.ActivityUpdateState;

/**
 *资料管理
 *
 */
public class SubmitProfileOperate extends ActivityUpdateState {
	public String cardId;
	public String operation;
	public String cardPwd;
	public String cardNo;
	public String verifyCode;
	public String mcPwd;

	public SubmitProfileOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		AccountSummary summary = manager.getHandler();
	
		CardStatusRequest request = new CardStatusRequest();
		// setCardStatus takes mcPwd last, after verifyCode. The other submit operates pass mcPwd
		// before verifyCode.
		request.setCardStatus(cardId,operation,cardPwd,cardNo,verifyCode,mcPwd);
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
