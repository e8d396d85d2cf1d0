/*
 * Dismisses the nursing detail activity's prompt dialog with no null check. The activity must set
 * promptdialog beforehand.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class HealthNursingPromptDismissListener implements View.OnClickListener {
    final HealthNursingDetailActivity activity;
    
    HealthNursingPromptDismissListener(HealthNursingDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        this.activity.promptdialog.dismiss();
    }
}
