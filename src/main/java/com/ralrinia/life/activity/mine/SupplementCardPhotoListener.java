/*
 * Handles the three buttons of the supplement-card upload dialog: take a photo, pick from the
 * album, or cancel.
 */
package com.ralrinia.life.activity.mine;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralrinia.life.R;

class SupplementCardPhotoListener implements OnClickListener {

	final MySupplementCardUpdatelActivity activity;

	SupplementCardPhotoListener(MySupplementCardUpdatelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.supp_photograph:
			// The upload dialog is closed first, then openCamera runs.
			activity.uploadDialog.dismiss();
			activity.openCamera();
			break;
		case R.id.supp_photoalbum:
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// The album result comes back under request code 1; this branch leaves the dialog
			// open.
			activity.startActivityForResult(intent, 1);

			break;
		case R.id.dialog_call:
			// With no imagePaths, the picture area is hidden when bitmaplist is empty and shown
			// otherwise; once any image path exists its visibility is left alone.
			if (activity.imagePaths.size() < 1) {
				if (activity.bitmaplist.size() < 1) {
					activity.pictureLayout.setVisibility(View.GONE);
				} else {
					activity.pictureLayout.setVisibility(View.VISIBLE);
				}
			}
			activity.uploadDialog.dismiss();
			break;
		default:
			break;
		}
	}
}
