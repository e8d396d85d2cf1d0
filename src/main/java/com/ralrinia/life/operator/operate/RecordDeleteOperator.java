/*
 * Deletes the record whose id is in recordId by sending a DeleteMemberRequest with the card number
 * and password of the user the server connection holds. Code 0 logs a fixed success text and
 * returns true; any other code logs the server's message and returns false.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.DeleteMemberRequest;

public class RecordDeleteOperator extends ActivityUpdateState
{
    /**
     * Set by the caller before execute and passed on as is.
     */
    public String recordId;

    public RecordDeleteOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;

        AgentInfo agent = mgr.getUserInfo();
        // With no current user it returns false at once, with no request and no log entry.
        if (agent == null)
            return false;

        String cardNo = agent.mcNo;
        String cardPwd = agent.mcPwd;

        DeleteMemberRequest req = new DeleteMemberRequest();
        req.setParams(cardNo, cardPwd, recordId);
        mgr.sendRequest(req);

        if (req.response.code == 0)
        {
            state.logEvent(1, this.getClass().getName(), "删除成功", true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
