/*
 * Dismisses the nursing detail activity's prompt dialog and does nothing else. The prompt dialog
 * must already be set.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class HealthNursingPromptConfirmListener implements View.OnClickListener {
    final HealthNursingDetailActivity activity;
    
    HealthNursingPromptConfirmListener(HealthNursingDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        this.activity.promptdialog.dismiss();
    }
}
