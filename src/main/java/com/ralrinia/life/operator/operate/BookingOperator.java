/*
 * Submits a booking for the examinee held in bookingInfo, signing the request with the card number
 * and password of the user the server connection holds. The caller fills bookingInfo before
 * execute runs, and the outcome is reported through state.logEvent and the boolean result.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Examinee;
import com.project.clinic.BookAddRequest;

public class BookingOperator extends ActivityUpdateState
{
    public Examinee bookingInfo;

    public BookingOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
        bookingInfo = new Examinee();
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        AgentInfo agent = mgr.getUserInfo();
        // Without a current user no request is built, nothing is logged and the operator returns
        // false.
        if (agent == null)
            return false;
        String cardNo = agent.mcNo;
        String cardPwd = agent.mcPwd;
        BookAddRequest req = new BookAddRequest();
        req.setParams(cardNo, cardPwd, bookingInfo);

        try
        {
            mgr.doHttpPost(req.getUrl(), req.buildQuery(), req);
        }
        catch (Exception ex)
        {
            // The exception is printed and not rethrown, so req.response.code below still decides
            // the outcome.
            ex.printStackTrace();
        }
        if (req.response.code == 0)
        {
            state.logEvent(1, this.getClass().getName(), "预约成功", true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
