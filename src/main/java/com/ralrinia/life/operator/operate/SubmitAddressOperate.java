/*
 * Sends an EditCardInfoRequest built from the five public fields, which callers fill before
 * execute runs, and logs the server's message whatever the outcome. On response.code 0, execute
 * returns true and points navigation at the AKEY_mysupplementactivity key, passing the card number
 * from the connection's AccountSummary. On any other code it returns false and leaves navigation
 * unchanged.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.EditCardInfoRequest;
import com.project.hkw.model.AccountSummary;
import com.base.hkw.state.ActivityUpdateState;

/**
 *修改地址
 *
 */
public class SubmitAddressOperate extends ActivityUpdateState {
	public String cardId;
	public String mcPwd;
	public String newPassword;
	public String mobilePhone;
	public String verifyCode;

	public SubmitAddressOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		AccountSummary summary = manager.getHandler();
		
		EditCardInfoRequest request = new EditCardInfoRequest();
		request.setCardInfo(cardId,mcPwd,newPassword,mobilePhone,verifyCode);
		manager.sendRequest(request);
		if(request.response.code == 0){
			mresult = true;
			nextPage = "AKEY_mysupplementactivity";
			// Concatenating with an empty string makes nextParam a String whatever type cardNo
			// has; a null cardNo becomes the text "null".
			nextParam = summary.cardNo + "";
			result.logEvent(1, getClass().getName(), request.response.message, true, false);
		}else{
			mresult = false;
			result.logEvent(1, getClass().getName(), request.response.message, true, false);
		}
		
		return mresult; 
	}

}
