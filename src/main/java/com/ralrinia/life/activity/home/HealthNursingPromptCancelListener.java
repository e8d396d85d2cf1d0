/*
 * Dismisses the nursing detail activity's prompt dialog, which must already be set since there is
 * no null check.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class HealthNursingPromptCancelListener implements View.OnClickListener {
    final HealthNursingDetailActivity activity;
    
    HealthNursingPromptCancelListener(HealthNursingDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        this.activity.promptdialog.dismiss();
    }
}
