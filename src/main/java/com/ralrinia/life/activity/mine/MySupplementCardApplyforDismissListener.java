/*
 * Closes the user agreement dialog when its content view is clicked. The click listener that opens
 * the dialog passes itself and the dialog in when it builds this listener.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;

import com.ralrinia.life.activity.dialog.UserAgreementDialog;

/**
 * 点击协议内容关闭协议对话框
 */
class MySupplementCardApplyforDismissListener implements View.OnClickListener {
    final MySupplementCardApplyforClickListener activity;
    private final UserAgreementDialog dialog;

    MySupplementCardApplyforDismissListener(MySupplementCardApplyforClickListener activity, UserAgreementDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
