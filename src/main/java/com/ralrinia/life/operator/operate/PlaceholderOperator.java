/*
 * Holds content, starting as null, and status, starting as "0"; execute reads neither and returns
 * true without using the server connection.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

public class PlaceholderOperator extends ActivityUpdateState
{
    public String content;
    public String status;

    public PlaceholderOperator()
    {
        content = null;
        status = "0";
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        return true;
    }
}
