/*
 * Applies DownloadThread updates on the handler's thread. Message 1 shows the dialog's progress as
 * text and on the progress bar; message 2 starts installing the downloaded package.
 */
package com.base.hkw.dialog;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
	final VersionUpdateDialog dialog;

	UpdateHandler(VersionUpdateDialog verionupdateDialog) {
		super();
		dialog = verionupdateDialog;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int rate = dialog.progress;
			dialog.progressText.setText((new StringBuilder(String.valueOf(String.format("下载进度%d", rate)))).append("%").toString());
			dialog.progressBar.setProgress(rate);
			break;
		case 2:
			dialog.installApk();
			break;
		}
	}
}
