/*
 * Carries a sessionKey field; execute does no work with it or with its arguments and returns true
 * every time.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

public class SessionOperator extends ActivityUpdateState
{
    public String sessionKey;

    public SessionOperator()
    {
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        return true;
    }
}
