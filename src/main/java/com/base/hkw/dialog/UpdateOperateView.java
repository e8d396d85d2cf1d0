/*
 * Wires the buttons of the version update layout to the VersionUpdateDialog. initview finds the
 * update, skip and cancel buttons and the two layout sections. It shows the skip button and its
 * divider line only when versionInfo's "valid" entry is "0". Update swaps the prompt section for
 * the progress section and starts a DownloadThread. Skip dismisses the dialog. Cancel only sets
 * the dialog's cancelled flag, which the running download checks after each chunk.
 */
package com.base.hkw.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.hkw.activity.ActivityBaseOperateView;
import com.ralrinia.life.R;

class UpdateOperateView extends ActivityBaseOperateView implements View.OnClickListener {
	Button notUpdateButton = null;
	Button updateButton = null;
	LinearLayout dialogLayout = null;
	LinearLayout progressLayout = null;
	Button cancelButton = null;
	final VersionUpdateDialog versionDialog;

	UpdateOperateView(VersionUpdateDialog verionupdateDialog) {
		super();
		notUpdateButton = null;
		updateButton = null;
		dialogLayout = null;
		progressLayout = null;
		cancelButton = null;
		versionDialog = verionupdateDialog;
	}

	public void initview(View contentview) {
		updateButton = (Button) contentview.findViewById(R.id.versionupdate_dialog_update_btn_26);
		updateButton.setOnClickListener(this);
		notUpdateButton = (Button) contentview.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
		versionDialog.updateLine=(ImageView) contentview.findViewById(R.id.updateversion_line);
		// versionInfo must hold a String under "valid", or this line throws; any value other than
		// "0" hides the skip option.
		if(((String) versionDialog.versionInfo.get("valid")).equals("0")){
			notUpdateButton.setVisibility(View.VISIBLE);
			versionDialog.updateLine.setVisibility(View.VISIBLE);
		}else{
			notUpdateButton.setVisibility(View.GONE);
			versionDialog.updateLine.setVisibility(View.GONE);
		}
		notUpdateButton.setOnClickListener(this);
		dialogLayout = (LinearLayout) contentview.findViewById(R.id.versionupdate_dialog);
		progressLayout = (LinearLayout) contentview.findViewById(R.id.versionupdate_dialog_pb_ll);
		cancelButton = (Button) contentview.findViewById(R.id.versionupdate_dialog_cancelupdate_btn_26);
		cancelButton.setOnClickListener(this);
	}

	public void showview(Object obj) {
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.versionupdate_dialog_update_btn_26:
			progressLayout.setVisibility(View.VISIBLE);
			dialogLayout.setVisibility(View.GONE);
			(new DownloadThread(versionDialog)).start();
			break;
		case R.id.versionupdate_dialog_notupdate_btn_26:
			versionDialog.dismiss();
			break;
		case R.id.versionupdate_dialog_cancelupdate_btn_26:
			// Only the flag is set here; the thread ends its loop and then dismisses the dialog
			// itself.
			versionDialog.cancelled = true;
			break;
		}
	}
}
