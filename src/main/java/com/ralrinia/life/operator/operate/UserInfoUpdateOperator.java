/*
 * Edits the current card holder's profile: it copies the caller-set fields into a CardHolderEdit,
 * filling gaps from the user the server connection holds, and sends it with an
 * EditCardHolderRequest. Unlike the other operators here it judges success by the response text
 * being "true", not by a numeric code, and then routes to AKEY_Login or AKEY_AccountInfo depending
 * on returnToLogin.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AccountSummary;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.CardHolderEdit;
import com.project.clinic.EditCardHolderRequest;
import com.project.clinic.SimpleResponse;

public class UserInfoUpdateOperator extends ActivityUpdateState
{
    public String gender;
    public String realName;
    public String nickname;
    public String email;
    public String mobile;
    public String address;
    public String birthday;
    /**
     * 1 sends the mobile field; any other value keeps the current user's mobile.
     */
    public int phoneMode;
    public int returnToLogin;
    /**
     * A non-empty value is sent in place of the card password; the constructor starts it empty.
     */
    public String alternateId;
    public String password;
    public String birthdayDate;

    public UserInfoUpdateOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
        phoneMode = 0;
        returnToLogin = 0;
        alternateId = "";
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        AgentInfo agent = mgr.getUserInfo();
        AccountSummary account = mgr.getHandler();
        if (agent == null)
            return false;
        String cardNo = agent.mcNo;
        String cardPwd = agent.mcPwd;
        // A null nickname is replaced in the field itself, so the fallback stays set if this
        // instance runs again.
        if (nickname == null)
            nickname = agent.nickName;
        CardHolderEdit info = new CardHolderEdit();
        if (email != null)
            info.email = email;
        if (phoneMode == 1)
            info.mobile = mobile;
        else
            info.mobile = agent.mobile;
        // The address field is what fills info.verifyCode; birthdayDate fills info.birthday, while
        // birthday goes to setParams separately.
        info.verifyCode = address;
        info.nickName = nickname;
        info.password = password;
        info.birthday = birthdayDate;

        EditCardHolderRequest req = new EditCardHolderRequest();
        if (!alternateId.equals(""))
            req.setParams(cardNo, alternateId, birthday, info);
        else
            req.setParams(cardNo, cardPwd, birthday, info);
        mgr.sendRequest(req);
        // The response is cast to SimpleResponse; any text other than "true" takes the failure
        // path and logs the response message.
        if (((SimpleResponse) req.response).text.equals("true"))
        {
            if (returnToLogin == 1)
                super.nextPage = "AKEY_Login";
            else
                super.nextPage = "AKEY_AccountInfo";
            super.nextParam = "0";
            state.logEvent(1, this.getClass().getName(), "修改用户信息成功", true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
