/*
 * Sends one card activation request through the connection manager passed to execute, and turns
 * the response code into the next page and a logged event.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.clinic.ActivateCardRequest;

/**
 * 激活卡片：type 为 HasCvv2 的结果(0 时带 cvv2)，token 为手机号，userId 为身份证号，phone 为邮箱，
 * verifyCode 为 cvv2。成功后回到登录页重新登录。
 */
public class ActivateMedicalCardOperator extends ActivityUpdateState
{
    public int type;
    public String cardNo;
    public String token;
    public String userId;
    public String phone;
    public String verifyCode;

    public ActivateMedicalCardOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        ActivateCardRequest req = new ActivateCardRequest();
        // The setter takes the fields in a different order from their declaration: card number, ID
        // number, mobile number, email, type, cvv2.
        req.setActivationInfo(cardNo, userId, token, phone, type, verifyCode);
        mgr.sendRequest(req);
        // The response is read as soon as sendRequest returns. Code 0 sends the user to the login
        // page with parameter "0" and returns true. Any other code logs the server's message as a
        // type 1 event and returns false.
        if (req.response.code == 0)
        {
            super.nextPage = "AKEY_Login";
            super.nextParam = "0";
            state.logEvent(0, this.getClass().getName(), "激活成功,请重新登录", true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
