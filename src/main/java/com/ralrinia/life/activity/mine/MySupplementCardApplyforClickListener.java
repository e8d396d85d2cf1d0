/*
 * Central click handler for the supplement card application screen, dispatching on view id. It
 * covers member selection, photo upload and deletion, address entry, sending an SMS code with a
 * countdown, toggling and viewing the agreement, and submission. Most state lives on the activity:
 * the member dialog, the bitmap list behind the two photo slots, the countdown task and seconds,
 * and the agreement flag. The helper listeners and the countdown task receive this listener and
 * reach the activity through it.
 */
package com.ralrinia.life.activity.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.ApplyAddressPickerDialog;
import com.ralrinia.life.activity.dialog.MemberListDialog;
import com.ralrinia.life.activity.dialog.UserAgreementDialog;
import com.ralrinia.life.operator.operate.SendSmsVerifyOperate;

import java.util.ArrayList;

class MySupplementCardApplyforClickListener implements View.OnClickListener {
    final MySupplementCardApplyforActivity activity;

    MySupplementCardApplyforClickListener(MySupplementCardApplyforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supp_name_layout://家庭成员
                // Names are copied in mNewMemberList order. A row position in the dialog is
                // therefore also an index into mNewMemberList, which the member item listener
                // relies on.
                activity.rawMembers = new ArrayList<String>();

                if (activity.mNewMemberList.size() > 0) {
                    for (int i = 0; i < activity.mNewMemberList.size(); i++)
                        activity.rawMembers.add(activity.mNewMemberList
                                .get(i).memberName);
                }

                // A new dialog is built on every click and stored on the activity so that the item
                // listener can dismiss it.
                activity.memberDialog = new MemberListDialog(
                        activity, R.style.Transparent_title);
                activity.memberDialog.setMembers(activity.rawMembers);

                ListView listView = (ListView) activity.memberDialog
                        .getContentView().findViewById(
                                R.id.memberdialog_listview);

                listView.setOnItemClickListener(new MySupplementCardApplyforMemberItemClickListener(this));

                activity.memberDialog.show();
                break;
            case R.id.supp_upload_phonto://补卡上传相片
                // The upload layout is shown before the photo choice; the photo listener hides it
                // again if the choice is cancelled with no pictures.
                activity.uploadLayout.setVisibility(View.VISIBLE);
                activity.showPhotoDialog();
                break;
            case R.id.supp_deleteleftimage://删除补卡页面左侧的图片
                activity.leftImage.setImageBitmap(null);
                // Tag 1 marks the left slot as emptied, and the right delete below reads it.
                activity.leftImage.setTag(1);
                // With two or more bitmaps only the last is kept, so [a, b] becomes [b]. A single
                // bitmap is removed, and an empty list only shows a toast.
                if (activity.bitmaplist.size() > 1) {
                    Bitmap bitmap = activity.bitmaplist.get(activity.bitmaplist
                            .size() - 1);
                    activity.bitmaplist.clear();
                    activity.bitmaplist.add(bitmap);
                } else if (activity.bitmaplist.size() == 1) {
                    activity.bitmaplist.clear();
                } else {
                    Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show();
                }

                // The delete button is hidden in every case, including the empty-list toast.
                activity.deleteLeftButton.setVisibility(View.GONE);
                break;
            case R.id.supp_deleterightimage://删除补卡页面右侧的图片
                activity.rightImage.setImageBitmap(null);
                // If the left slot was already emptied, removing the right one clears the whole
                // list. Otherwise only the first bitmap is kept, so [a, b] becomes [a].
                if (activity.leftImage.getTag().equals(1)) {
                    if (activity.bitmaplist.size() >= 1) {
                        activity.bitmaplist.clear();
                    } else {
                        Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (activity.bitmaplist.size() >= 1) {
                        Bitmap bitmap = activity.bitmaplist.get(0);
                        activity.bitmaplist.clear();
                        activity.bitmaplist.add(bitmap);
                    } else if (activity.bitmaplist.size() == 0) {
                        Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show();
                    }
                }
                activity.deleteRightButton.setVisibility(View.GONE);
                break;
            case R.id.supp_addreess://地址部分
                ApplyAddressPickerDialog dialog = new ApplyAddressPickerDialog(activity, R.style.Transparent_title);
                View view = dialog.getContentView();
                dialog.setActivity(activity);
                // A new address dialog is built on each click, and the activity's setupAddressView
                // wires its views before it is shown.
                activity.setupAddressView(dialog, view);
                dialog.show();
                break;
            case R.id.supp_send_messagebtn://发送验证码
                // The button stays disabled until the countdown runnable re-enables it when the
                // seconds run out.
                activity.sendCodeView.setEnabled(false);
                activity.countdownTask = new MySupplementCardApplyforCountdownTask(this);
                activity.countdownSeconds = 60;
                // The first tick runs at once and then every 1000 ms, so the button shows 60, 59
                // and so on. It is re-enabled on the tick where the count reaches 0, about 60
                // seconds later.
                activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                // 发送验证码
                SendSmsVerifyOperate operate = new SendSmsVerifyOperate();
                // The SMS request is queued through the activity after the countdown starts, and
                // the countdown does not wait for its result.
                activity.adduseroperate(operate);
                break;
            case R.id.supp_check_btn://协议勾选按钮
                // flag toggles between 0 and 1. Setting 1 enables the submit button with the
                // all_bgcolor colour; setting 0 disables it and greys it with text_gray.
                if (activity.flag == 0) {
                    activity.submitButton.setEnabled(true);
                    activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.all_bgcolor));
                    activity.flag = 1;
                } else {
                    activity.submitButton.setEnabled(false);
                    activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.text_gray));
                    activity.flag = 0;
                }
                break;
            case R.id.supp_protocol://点击协议按钮弹出协议内容
                UserAgreementDialog userDialog = new UserAgreementDialog(activity, R.style.Transparent_title);
                View dialog_view = userDialog.getContentView();
                // Tapping anywhere on the agreement content closes the dialog.
                dialog_view.setOnClickListener(new MySupplementCardApplyforDismissListener(this, userDialog));
                userDialog.show();
                break;
            case R.id.supp_submit_applyfor://提交补卡申请
                // Validation and sending are left to the activity's submit.
                activity.submit();
                break;
            default:
        }
    }
}
