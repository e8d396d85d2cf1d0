/*
 * Holds serialNo, code, title and remark for a caller to fill; execute uses neither them nor its
 * arguments and returns true every time.
 */
package com.ralrinia.life.operator.operate;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

public class RegisterInfoOperator extends ActivityUpdateState
{
    public String serialNo;
    public String code;
    public String title;
    public String remark;

    public RegisterInfoOperator()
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
