/*
 * Sends the suggestion text and contact given by the caller as a FeedbackRequest, adding the card
 * number and sex of the user the server connection holds. Code 0 logs a fixed success text and
 * returns true; any other code logs the server's message and returns false.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.FeedbackRequest;

public class SuggestionSubmitOperator extends ActivityUpdateState
{
    public String contact;
    public String suggestionContent;

    public SuggestionSubmitOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        AgentInfo agent = mgr.getUserInfo();
        if (agent == null)
            return false;
        String cardNo = agent.mcNo;
        // Concatenating with an empty string turns sex into text whatever its type; a null object
        // becomes the text null.
        String gender = agent.sex + "";

        FeedbackRequest req = new FeedbackRequest();
        req.setFeedback(cardNo, gender, contact, suggestionContent);
        mgr.sendRequest(req);
        if (req.response.code == 0)
        {
            state.logEvent(1, this.getClass().getName(), "建议提交成功", true, false);
            return true;
        }
        else
        {
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
