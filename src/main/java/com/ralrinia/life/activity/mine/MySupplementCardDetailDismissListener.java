/*
 * Dismisses the CommWindowDialog given at construction when the view it is attached to is clicked;
 * nothing else on the detail activity changes.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

import com.ralrinia.life.activity.dialog.CommWindowDialog;

class MySupplementCardDetailDismissListener implements View.OnClickListener {
    final MySupplementCardDetailActivity activity;
    private final CommWindowDialog dialog;

    MySupplementCardDetailDismissListener(MySupplementCardDetailActivity activity, CommWindowDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
