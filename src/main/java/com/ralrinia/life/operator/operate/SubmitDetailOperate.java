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
	public String patientName;//病人姓名
	public String idNumber;//身份证号
	public String gender;//性别
	public String birthday;//出生日期
	public String address;//地址
	public String phone;//手机号码
	public String email;//邮箱
	public String occupation;//职业
	public String emergencyContact;//紧急情况联系人
	public String emergencyPhone;//紧急情况联系电话

	public SubmitDetailOperate(){
		showProgress = false;
		requireLogin = true;
		refreshAfter = true;
	}

	/**
	 * Sends all ten detail fields in one request, in the order they are declared. Returns true
	 * only on result code 0; the server message is posted either way.
	 */
	@Override
	public boolean execute(ProjectApplication mcom, AppState result, Object mngrConn) {
		boolean mresult = false;
		ServerConnectManager manager = (ServerConnectManager) mngrConn;
		AccountSummary summary = manager.getHandler();

		RemakeCardRequest request = new RemakeCardRequest();
		request.setRemakeCard(patientName,idNumber,gender,birthday,address,phone,email,occupation,emergencyContact,emergencyPhone);
		manager.sendRequest(request);
		if(request.response.code == 0){
			mresult = true;
			// Uses the same success key as the other profile submits, with the account id as its
			// value.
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
