/*
 * Handles the three buttons of the photo upload dialog: take a picture with the camera, pick an
 * image from the system gallery, or cancel. The dialog is dismissed first on each path. A gallery
 * pick comes back to the activity's onActivityResult with request code 1.
 */
package com.ralrinia.life.activity.mine;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.ralrinia.life.R;

class MySupplementCardApplyforPhotoClickListener implements
        View.OnClickListener {
    final MySupplementCardApplyforActivity activity;

    MySupplementCardApplyforPhotoClickListener(MySupplementCardApplyforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supp_photograph://调用相机
                activity.uploadDialog.dismiss();

                activity.openCamera();
                break;
            case R.id.supp_photoalbum://跳转到系统的相册
                activity.uploadDialog.dismiss();

                Intent intent = new Intent(
                        Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.dialog_call:
                // Cancelling with no bitmaps collected hides the upload area that the upload click
                // had made visible.
                if (activity.bitmaplist.size() < 1) {
                    activity.uploadLayout.setVisibility(View.GONE);
                }
                activity.uploadDialog.dismiss();
                break;
            default:
        }
    }
}
