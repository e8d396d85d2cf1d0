/*
 * Dismisses the detail activity's phone dialog on click, with the same null guard as the close
 * listener.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class ConvenientDetailDismissListener implements View.OnClickListener {
    final ConvenientMedicalDetailActivity activity;
    
    ConvenientDetailDismissListener(ConvenientMedicalDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        // The guard lets a click arrive before any dialog exists without failing.
        if (this.activity.dialogHelper != null) {
            this.activity.dialogHelper.dismiss();
        }
    }
}
