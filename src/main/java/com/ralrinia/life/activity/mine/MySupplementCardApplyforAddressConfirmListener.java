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
        if (activity.nameEdit.getText().toString().equals("")
                || activity.phoneEdit.getText().toString().equals("")
                || activity.postCodeEdit.getText().toString().equals("")
                || activity.detailAddressEdit.getText().toString().equals("")
                || activity.provinceText.getText().toString().equals("省，市，区")) {
            Toast.makeText(activity, "数据不完整", Toast.LENGTH_SHORT).show();
        } else if (activity.postCodeEdit.getText().toString().length() != 6) {
            Toast.makeText(activity, "请输入6位邮编", Toast.LENGTH_SHORT).show();
        } else if (!PhoneValidator.isNumeric(activity.phoneEdit.getText().toString())) {
            Toast.makeText(activity, "手机号只能输入数字", Toast.LENGTH_SHORT).show();
        } else if (activity.phoneEdit.getText().toString().length() != 11) {
            Toast.makeText(
                    activity,
                    "手机号不正确", Toast.LENGTH_SHORT)
                    .show();
        } else {
            activity.recipientName = activity.nameEdit.getText().toString();
            activity.recipientPhone = activity.phoneEdit.getText().toString();
            activity.detailAddress = activity.detailAddressEdit.getText().toString();
            activity.postCode = activity.postCodeEdit.getText().toString();
            activity.province = activity.provinceText.getText().toString();
            activity.addressView.setText(activity.nameEdit.getText().toString() + "  " + activity.phoneEdit.getText().toString() + "  "
                    + activity.province + "  " + activity.detailAddressEdit.getText().toString());
            dialog.dismiss();
        }
    }
}
