/*
 * Validates the address dialog when its confirm button is clicked. Every field must be filled and
 * a region picked, the postcode must be six characters, and the phone must be numeric with eleven
 * characters. A failed check shows a toast and leaves the dialog open. A passing form copies the
 * values into the activity's fields, writes a one-line summary into addressDetailView and closes
 * the dialog.
 */
package com.ralrinia.life.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.project.hkw.util.PhoneValidator;
import com.ralrinia.life.activity.dialog.ApplyAddressPickerDialog;

/**
 * 地址确定按钮点击事件监听器
 */
class MySupplementCardApplyforAddressConfirmListener implements View.OnClickListener {
    final MySupplementCardApplyforActivity activity;
    private final ApplyAddressPickerDialog dialog;

    MySupplementCardApplyforAddressConfirmListener(MySupplementCardApplyforActivity activity, ApplyAddressPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A region view that still shows its placeholder text counts as no region chosen.
        if (activity.recipientNameInput.getText().toString().equals("")
                || activity.recipientPhoneInput.getText().toString().equals("")
                || activity.postcodeInput.getText().toString().equals("")
                || activity.addressDetailInput.getText().toString().equals("")
                || activity.regionView.getText().toString().equals("省，市，区")) {
            Toast.makeText(activity, "数据不完整", Toast.LENGTH_SHORT).show();
        } else if (activity.postcodeInput.getText().toString().length() != 6) {
            Toast.makeText(activity, "请输入6位邮编", Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isNumeric(activity.recipientPhoneInput.getText().toString())) {
            Toast.makeText(activity, "手机号只能输入数字", Toast.LENGTH_SHORT).show();
        } else if (activity.recipientPhoneInput.getText().toString().length() != 11) {
            Toast.makeText(
                    activity,
                    "手机号不正确", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Reached only when all checks pass; province takes the whole region text.
            activity.recipientName = activity.recipientNameInput.getText().toString();
            activity.recipientPhone = activity.recipientPhoneInput.getText().toString();
            activity.detailAddress = activity.addressDetailInput.getText().toString();
            activity.postCode = activity.postcodeInput.getText().toString();
            activity.province = activity.regionView.getText().toString();
            // The summary joins name, phone, region and detail address, separated by two spaces.
            activity.addressDetailView.setText(activity.recipientNameInput.getText().toString() + "  " + activity.recipientPhoneInput.getText().toString() + "  "
                    + activity.province + "  " + activity.addressDetailInput.getText().toString());
            // The dialog is dismissed only here, so after a failed check it stays open for
            // corrections.
            dialog.dismiss();
        }
    }
}
