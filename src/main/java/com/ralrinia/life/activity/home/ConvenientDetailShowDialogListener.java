/*
 * Builds and shows a fresh phone dialog on every click and stores it in the activity's
 * dialogHelper field. The close, dismiss and dial listeners later read that field to shut the
 * dialog.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.CallPhoneDialog;

class ConvenientDetailShowDialogListener implements View.OnClickListener {
    final ConvenientMedicalDetailActivity activity;
    
    ConvenientDetailShowDialogListener(ConvenientMedicalDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        // Each click replaces the stored reference, so the other listeners always act on the most
        // recently shown dialog.
        this.activity.dialogHelper = new CallPhoneDialog(this.activity, R.style.Transparent_title);
        View dialogView = this.activity.dialogHelper.getRootView();
        // Alpha runs from 0 to 255, so 100 leaves the background roughly 40% opaque.
        dialogView.getBackground().setAlpha(100);
        this.activity.bindPhoneNumbers(dialogView, this.activity.shopData.rsPhone);
        this.activity.dialogHelper.show();
    }
}
