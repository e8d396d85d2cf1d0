/*
 * Sends a RemakeCardRequest carrying the card id, password, recipient name and contact, the full
 * postal address and a verification code, all taken from public fields that callers set first. The
 * server's message is logged on both outcomes. On response.code 0, execute returns true and points
 * navigation at the AKEY_mysupplementactivity key with the card number from the connection's
 * AccountSummary.
 */
package com.ralrinia.life.operator.operate;

import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.RemakeCardRequest;
import com.project.hkw.model.AccountSummary;
import com.base.hkw.state.ActivityUpdateState;

/**
 *资料管理
 *
 */
public class SubmitDetailOperate extends ActivityUpdateState {
	public String cardId;
	public String mcPwd;
	public String addressee;
	public String addresseeContact;
	public String province;
	public String city;
	public String district;
	public String address;
	public String postcode;
	public String verifyCode;

	public SubmitDetailOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		AccountSummary summary = manager.getHandler();

		RemakeCardRequest request = new RemakeCardRequest();
		// The ten values are passed to setRemakeCard by position, so their order here must match
		// the setter's parameters.
		request.setRemakeCard(cardId,mcPwd,addressee,addresseeContact,province,city,district,address,postcode,verifyCode);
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
