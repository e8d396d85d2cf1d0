/*
 * Closes the health article dialog by reaching it through the item listener's activity.
 */
package com.ralrinia.life.activity.home;

import android.view.View;

class HealthInfoDialogCloseListener implements View.OnClickListener {
    final HealthInfoItemClickListener listener;
    
    HealthInfoDialogCloseListener(HealthInfoItemClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void onClick(View view)
    {
        this.listener.activity.listHelper.dismiss();
    }
}
