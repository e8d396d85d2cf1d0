/*
 * Submits a rating and comment for articleId on behalf of the current user and turns the server's
 * numeric response code into a readable text kept in resultMessage. The caller fills the public
 * fields before execute and can read resultMessage afterwards; the boolean result tells success
 * from failure.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.clinic.EvaluationSubmitRequest;

public class CommentSubmitOperator extends ActivityUpdateState
{
    public String anonymousFlag;
    public String articleId;
    public String commenter;
    public String commentExtra;
    public String commentText;
    public String score;
    public String resultMessage;

    public CommentSubmitOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
        resultMessage = "";
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        ServerConnectManager mgr = (ServerConnectManager) serverConnect;
        AgentInfo agent = mgr.getUserInfo();
        if (agent == null)
            return false;
        String cardNo = agent.mcNo;
        EvaluationSubmitRequest req = new EvaluationSubmitRequest();
        req.setEvaluation(cardNo, articleId, commenter, score, anonymousFlag, commentExtra, "0", commentText);
        mgr.sendRequest(req);

        // Codes 1 to 6 map to fixed texts and every other code, 0 included, to the generic failure
        // text; on code 0 that text is stored but the success message is what gets logged.
        if (req.response.code == 5)
            resultMessage = "已评论 不可重复评论";
        else  if (req.response.code == 4)
            resultMessage = "无权限评论";
        else  if (req.response.code == 3)
            resultMessage = "参数类型错误";
        else  if (req.response.code == 2)
            resultMessage = "无此消费记录";
        else  if (req.response.code == 1)
            resultMessage = "参数长度错误";
        else if(req.response.code == 6)
            resultMessage = "不可评论";
        else
            resultMessage = "评价失败";

        if (req.response.code == 0)
        {
            state.logEvent(1, this.getClass().getName(), "评论成功", true, false);
            return true;
        }
        else
        {
            // Failures log the mapped text rather than the server's own message; for example code
            // 5 logs the already-commented notice.
            state.logEvent(1, this.getClass().getName(), resultMessage, true, false);
            return false;
        }
    }
}
