/*
 * Returns from the supplement card application screen to its parent screen when the back view is
 * clicked.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

class MySupplementCardApplyforBackClickListener implements View.OnClickListener {
    final MySupplementCardApplyforActivity activity;

    MySupplementCardApplyforBackClickListener(MySupplementCardApplyforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.GotoParentAcitivity();
    }
}
