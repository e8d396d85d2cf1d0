/*
 * Click handler for the supplement card update screen, dispatching on view id much like the
 * application screen's handler. It keeps two photo stores: bitmaplist for pictures as bitmaps and
 * imagePaths for picture paths. It opens the member dialog, shows the photo dialog, deletes either
 * picture, opens a cached address dialog, starts the SMS code countdown and submits. Several
 * branches set familyView's tag to 2 before acting.
 */
package com.ralrinia.life.activity.mine;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.AddressDialog;
import com.ralrinia.life.activity.dialog.MemberListDialog;
import com.ralrinia.life.operator.operate.SendSmsVerifyOperate;

import java.util.ArrayList;

class MySupplementCardUpdateClickListener implements View.OnClickListener {
    final MySupplementCardUpdatelActivity activity;

    MySupplementCardUpdateClickListener(MySupplementCardUpdatelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supp_name_layout:
                // Names follow mMemberList order, so a dialog row position indexes mMemberList in
                // the member item listener.
                activity.selectedList = new ArrayList<String>();

                if (activity.mMemberList.size() > 0) {

                    for (int i = 0; i < activity.mMemberList.size(); i++)
                        activity.selectedList.add(activity.mMemberList.get(i)
                                .memberName);
                }

                // The member dialog is stored in addressPicker, which the item listener dismisses.
                activity.addressPicker = new MemberListDialog(activity,
                        R.style.Transparent_title);
                activity.addressPicker.setMembers(activity.selectedList);

                ListView listView = (ListView) activity.addressPicker
                        .getContentView().findViewById(R.id.memberdialog_listview);
                listView.setOnItemClickListener(new MySupplementCardUpdateMemberItemClickListener(this));

                activity.addressPicker.show();
                break;
            case R.id.supp_upload_phonto:
                activity.pictureLayout.setVisibility(View.VISIBLE);
                activity.showPhotoDialog();
                break;
            case R.id.supp_deleteleftimage:
                activity.leftPicture.setImageBitmap(null);
                // Tag 1 marks the left picture as removed, and the right delete reads it.
                activity.leftPicture.setTag(1);
                // Unlike on the application screen, a single bitmap is kept here too. Any
                // non-empty bitmaplist is cut to its last entry, so [a, b] becomes [b] and [a]
                // stays [a].
                if (activity.bitmaplist.size() >= 1) {
                    Bitmap bitmap = activity.bitmaplist.get(activity.bitmaplist
                            .size() - 1);
                    activity.bitmaplist.clear();
                    activity.bitmaplist.add(bitmap);
                } else if (activity.imagePaths.size() >= 1) {
                    String bitmap = activity.imagePaths.get(activity.imagePaths
                            .size() - 1);
                    activity.imagePaths.clear();
                    activity.imagePaths.add(bitmap);
                } else {
                    Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show();
                }

                activity.deleteLeftButton.setVisibility(View.GONE);
                break;
            case R.id.supp_deleterightimage:
                activity.rightPicture.setImageBitmap(null);
                // If the left picture was removed, the right delete empties bitmaplist when it has
                // entries, and otherwise empties imagePaths.
                if (activity.leftPicture.getTag().equals(1)) {
                    if (activity.bitmaplist.size() >= 1) {
                        activity.bitmaplist.clear();
                    } else if (activity.imagePaths.size() >= 1) {
                        activity.imagePaths.clear();
                    } else {
                        Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Otherwise the first bitmap and, if present, the first path are kept, so [a,
                    // b] becomes [a].
                    if (activity.bitmaplist.size() >= 1) {
                        Bitmap bitmap = activity.bitmaplist.get(0);
                        activity.bitmaplist.clear();
                        activity.bitmaplist.add(bitmap);

                        if (activity.imagePaths.size() >= 1) {
                            String bit = activity.imagePaths.get(0);
                            activity.imagePaths.clear();
                            activity.imagePaths.add(bit);
                        }
                    } else if (activity.bitmaplist.size() == 0) {

                        // With only paths, the first path is kept and the right picture is tagged
                        // 5.
                        if (activity.imagePaths.size() >= 1) {
                            activity.rightPicture.setTag(5);
                            String bitmap = activity.imagePaths.get(0);
                            activity.imagePaths.clear();
                            activity.imagePaths.add(bitmap);
                        } else {
                            Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                activity.deleteRightButton.setVisibility(View.GONE);
                break;
            case R.id.supp_addreess://地址选择器
                activity.familyView.setTag(2);
                // The address dialog is created and wired by bindAddressView only once, then the
                // same dialog is shown on later clicks.
                if (activity.addressSelector == null) {
                    activity.addressSelector = new AddressDialog(activity, R.style.Transparent_title);
                    View view = activity.addressSelector.getContentView();
                    activity.addressSelector.setActivity(activity);
                    activity.bindAddressView(activity.addressSelector, view);
                }
                activity.addressSelector.show();
                break;
            case R.id.supp_send_messagebtn://发送验证码
                activity.familyView.setTag(2);
                activity.sendCodeView.setEnabled(false);
                activity.timerTask = new MySupplementCardUpdateCountdownTask(this);
                activity.countdownSeconds = 60;
                // Ticks start immediately and repeat every 1000 ms from 60, and the button is
                // re-enabled once the count reaches 0.
                activity.countdownTimer.schedule(activity.timerTask, 0, 1000);
                // 发送验证码
                SendSmsVerifyOperate operate = new SendSmsVerifyOperate();
                // The SMS request is queued after the countdown starts and does not affect it.
                activity.adduseroperate(operate);
                break;
            case R.id.supp_submit_update://提交补卡信息
                activity.submitCard();
                break;
            default:
        }
    }
}
