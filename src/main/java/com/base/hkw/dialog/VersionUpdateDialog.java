/*
 * Builds the version update dialog from a versionInfo map. showVersionInfo inflates the update
 * layout at a base 494 by 350, binds it through UpdateTextView and UpdateOperateView, then shows
 * it. The fields below are shared with those helpers, DownloadThread and UpdateHandler: the
 * download folder, the progress percentage, the progress widgets and the cancelled flag.
 * installApk opens the downloaded package once the download ends.
 */
package com.base.hkw.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.hkw.activity.ActivityBaseView;
import com.base.hkw.cache.ImageCache;
import com.ralrinia.life.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class VersionUpdateDialog extends BaseDialog {
	private ActivityBaseView baseView2 = null;
	HashMap versionInfo = null;
	String downloadDir = "";
	int progress = 0;
	ProgressBar progressBar = null;
	TextView progressText = null;
	ImageView updateLine;
	/**
	 * volatile because a click on the UI thread sets it while DownloadThread reads it.
	 */
	volatile boolean cancelled = false;
	/**
	 * The no-argument Handler constructor binds this to the looper of the thread that constructs
	 * the dialog.
	 */
	Handler handler = new UpdateHandler(this);

	public VersionUpdateDialog(Context context, float widthRatio, float heightRatio, ImageCache screenPa) {
		super(context, widthRatio, heightRatio, screenPa);
	}

	final void installApk() {
		File file = new File(downloadDir, (String) versionInfo.get("name"));
		// The name is checked against the download folder again, and the file must exist, before
		// an install intent is sent.
		if (isInsideDownloadDir(file) && file.exists()) {
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse((new StringBuilder("file://")).append(file.toString()).toString()),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	private boolean isInsideDownloadDir(File file) {
		try {
			String base = new File(downloadDir).getCanonicalPath();
			return file.getCanonicalPath().startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public void showVersionInfo(Object obj) {
		versionInfo = (HashMap) obj;
		initDialog(R.layout.dialog_versionupdate, 494, 350, 17);
		baseView2 = new ActivityBaseView(null, new UpdateTextView(this),
				new UpdateOperateView(this), widthRatio,
				heightRatio);
		baseView2.initview(contentView);
		this.show();
	}
}
