/*
 * Logs in with cardNo and password, sending Md5Util.md5 of their concatenation instead of the
 * typed password, then branches on the status of the user the server connection reports. A normal
 * account saves the credentials for AutoLoginOperator, marks AccountManager as logged in and
 * routes to the home page or to the password change page; an inactive one routes to the user
 * agreement; a frozen one fails.
 */
package com.ralrinia.life.operator.operate;

import android.content.SharedPreferences;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.LoginRequest;
import com.project.hkw.util.Md5Util;
import com.ralrinia.life.account.AccountManager;

public class LoginOperator extends ActivityUpdateState
{
    public String cardNo;
    public String password;

    public LoginOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;

        LoginRequest loginReq = new LoginRequest();
        // Example: card 1001 with password 123456 is joined into 1001123456 before encoding.
        String sourcePwd = cardNo + password;
        String encodedPwd = Md5Util.md5(sourcePwd);
        loginReq.setCredentials(cardNo, encodedPwd, "android");
        mgr.sendRequest(loginReq);

        if (loginReq.response.code == 0)
        {
            AgentInfo agent = mgr.getUserInfo();
            if (agent.status.equals("正常"))
            {
                // The encoded value, not the typed password, is saved under Passwordnew, and
                // AutoLoginOperator later sends it unchanged.
                SharedPreferences.Editor editor = state.context.getSharedPreferences("UserCity", android.content.Context.MODE_PRIVATE).edit();
                editor.putString("McNonew", cardNo);
                editor.putString("Passwordnew", encodedPwd);
                editor.commit();
                AccountManager.getInstance().setLoggedIn(true);
                // A defaultPwd of "1" sends the user to AKEY_UpdatePassword; both branches then
                // also log the success message.
                if (agent.defaultPwd.equals("1"))
                {
                    state.logEvent(0, this.getClass().getName(), "为了您的用卡安全，请修改初始密码！", true, false);
                    super.nextPage = "AKEY_UpdatePassword";
                    super.nextParam = "0";
                }
                else
                {
                    super.nextPage = "AKEY_HomePage";
                    super.nextParam = "0";
                }
                state.logEvent(0, this.getClass().getName(), "登录成功", true, false);
                return true;
            }
            else if (agent.status.equals("未激活"))
            {
                super.nextPage = "AKEY_UserAgreement";
                super.nextParam = "0";
                state.logEvent(0, this.getClass().getName(), "登录成功,请激活卡片！", true, false);
                return true;
            }
            else if (agent.status.equals("冻结"))
            {
                state.logEvent(0, this.getClass().getName(), "账号已冻结,请联系客服！", true, false);
                return false;
            }
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), loginReq.response.message, true, false);
            return false;
        }

        // Reached when the code is 0 but the status is none of the three handled values: nothing
        // is logged and nextPage is not set.
        return false;
    }
}
