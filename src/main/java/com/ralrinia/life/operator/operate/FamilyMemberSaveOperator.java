/*
 * Adds or edits a family member of the current user through one AddMemberRequest, with editMode
 * choosing which. Mode 0 sends a null member id and logs the add message on success; any other
 * mode sends familyMember.memberId and logs the edit message. The caller fills familyMember before
 * execute runs.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;
import com.project.hkw.net.ServerConnectManager;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Member;
import com.project.clinic.AddMemberRequest;

public class FamilyMemberSaveOperator extends ActivityUpdateState
{
    public Member familyMember;

    /**
     * 0 means add and any other value means edit; the constructor starts it at 0.
     */
    public int editMode;

    public FamilyMemberSaveOperator()
    {
        editMode = 0;
        familyMember = new Member();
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
        String cardPwd = agent.mcPwd;
        AddMemberRequest req = new AddMemberRequest();
        // relationship goes through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException before any request is sent.
        if (editMode == 0)
            req.setParams(cardNo, null, cardPwd, familyMember.memberName, familyMember.gender, Integer.parseInt(familyMember.relationship), familyMember.idType, familyMember.identityNo, familyMember.birthday);
        else
            req.setParams(cardNo, familyMember.memberId, cardPwd, familyMember.memberName, familyMember.gender, Integer.parseInt(familyMember.relationship), familyMember.idType, familyMember.identityNo, familyMember.birthday);
        mgr.sendRequest(req);
        if (req.response.code == 0)
        {
            if (editMode == 0)
                state.logEvent(1, this.getClass().getName(), "添加家人成功", true, false);
            else
                state.logEvent(1, this.getClass().getName(), "修改家人信息成功", true, false);
            return true;
        }
        else
        {
            // On failure both modes log the server's message the same way.
            state.logEvent(1, this.getClass().getName(), req.response.message, true, false);
            return false;
        }
    }
}
