/*
 * Logs in again with the card number and stored password that LoginOperator saved in the private
 * UserCity preferences, then picks the next page from the status of the user the server connection
 * reports. A response code of 0 returns true whatever the status; only a nonzero code routes back
 * to AKEY_Login, logs the server's message and returns false.
 */
package com.ralrinia.life.operator.operate;

import android.content.SharedPreferences;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.LoginRequest;

public class AutoLoginOperator extends ActivityUpdateState
{
    public AutoLoginOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        SharedPreferences preferences = state.context.getSharedPreferences("UserCity", android.content.Context.MODE_PRIVATE);
        // Missing keys give empty strings, so a device with nothing saved still sends a request,
        // with blank credentials.
        String cardNo = preferences.getString("McNonew", "");
        String password = preferences.getString("Passwordnew", "");

        LoginRequest req = new LoginRequest();
        // The stored value is the Md5Util.md5 output LoginOperator wrote, so it is sent unchanged
        // rather than encoded again.
        req.setCredentials(cardNo, password, "android");
        mgr.sendRequest(req);

        if (req.response.code == 0)
        {
            AgentInfo agent = mgr.getUserInfo();
            // A normal status leaves nextPage as it was; a frozen account only logs its notice and
            // still returns true.
            if (!agent.status.equals("正常"))
            {
                if (agent.status.equals("未激活"))
                {
                    super.nextPage = "AKEY_Login";
                    super.nextParam = "0";
                    state.logEvent(0, this.getClass().getName(), "登录成功,请激活卡片！", true, false);
                }
                else if (agent.status.equals("冻结"))
                    state.logEvent(0, this.getClass().getName(), "账号已冻结,请联系客服！", true, false);
                else
                {
                    super.nextPage = "AKEY_Login";
                    super.nextParam = "0";
                }
            }
            return true;
        }
        else
        {
            super.nextPage = "AKEY_Login";
            super.nextParam = "0";
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
