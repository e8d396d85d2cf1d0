/*
 * Saves the chosen city id and name in the private UserCity preferences, the same file the login
 * operators use for saved credentials, and reports success in every case.
 */
package com.ralrinia.life.operator.operate;

import android.content.SharedPreferences;

import com.base.hkw.state.ActivityUpdateState;
import com.project.hkw.application.AppState;
import com.project.hkw.application.ProjectApplication;

public class CitySaveOperator extends ActivityUpdateState
{
    public String cityId;

    public String cityName;

    public CitySaveOperator()
    {
        cityId = null;
        cityName = null;
        super.showProgress = false;
        super.refreshAfter = true;
    }

    @Override
    public boolean execute(ProjectApplication application, AppState state, Object serverConnect)
    {
        SharedPreferences preferences = state.context.getSharedPreferences("UserCity", android.content.Context.MODE_PRIVATE);

        // Both keys are written when at least one value is set; with both null nothing is written
        // and the earlier values stay.
        if (cityId != null || cityName != null)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("cityId", cityId);
            editor.putString("cityname", cityName);
            editor.commit();
        }
        return true;

    }
}
