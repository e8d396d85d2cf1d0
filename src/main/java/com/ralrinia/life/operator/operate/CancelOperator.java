/*
 * Cancels the booking whose id the caller puts in cancelId, using the card number and password of
 * the user the server connection holds. Code 0 logs a fixed success text and returns true; any
 * other code logs the server's message and returns false.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.BookTerminateRequest;

public class CancelOperator extends ActivityUpdateState
{
    public String cancelId;

    public CancelOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr1 = (ServerConnectManager) serverConnect;

        AgentInfo agent = mgr1.getUserInfo();
        // With no current user it returns false before any request is built, and logs nothing.
        if (agent == null)
            return false;
        String cardNo = agent.mcNo;
        String cardPwd = agent.mcPwd;
        ServerConnectManager mgr = mgr1;

        BookTerminateRequest req = new BookTerminateRequest();
        req.setBookInfo(cardNo, cardPwd, cancelId);
        mgr.sendRequest(req);
        if (req.response.code == 0)
        {
            state.logEvent(1, this.getClass().getName(), "取消成功", true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
