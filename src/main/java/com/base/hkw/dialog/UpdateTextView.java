/*
 * Binds the text views of the version update layout. Their text is sized in raw pixels
 * (setTextSize unit 0) as a base size times the dialog's heightRatio: 33 for the two titles and 26
 * for the content, buttons and progress text. It also hands the progress bar and progress text to
 * the VersionUpdateDialog, where UpdateHandler later updates them.
 */
package com.base.hkw.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.hkw.activity.ActivityBaseTextView;
import com.ralrinia.life.R;

class UpdateTextView extends ActivityBaseTextView {
	TextView titleText = null;
	TextView contentText = null;
	Button notUpdateButton = null;
	Button updateButton = null;
	TextView subtitleText = null;
	Button cancelButton = null;
	final VersionUpdateDialog versionDialog;

	UpdateTextView(VersionUpdateDialog versiondialg) {
		super();
		titleText = null;
		contentText = null;
		notUpdateButton = null;
		updateButton = null;
		subtitleText = null;
		cancelButton = null;
		versionDialog = versiondialg;
	}

	public void initview(View view,float widthRatio, float heightRatio) {
		titleText = (TextView) view.findViewById(R.id.versionupdate_dialog_title_tv_33);
		// The dialog's own heightRatio is used, not the method parameters. Example: a ratio of 1.5
		// gives 49.5 px for titles and 39 px for 26-based text.
		titleText.setTextSize(0, (versionDialog.heightRatio) * (33));
		contentText = (TextView) view.findViewById(R.id.versionupdate_dialog_content_tv_26);
	    contentText.setTextSize(0, (versionDialog.heightRatio) * (26));
		notUpdateButton = (Button) view.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
	    notUpdateButton.setTextSize(0, (versionDialog.heightRatio) * (26));
		updateButton = (Button) view.findViewById(R.id.versionupdate_dialog_update_btn_26);
		updateButton.setTextSize(0, (versionDialog.heightRatio) * (26));
		// The progress widgets must be set before a download starts, because UpdateHandler uses
		// them on every progress message.
		versionDialog.progressBar = (ProgressBar) view.findViewById(R.id.versionupdate_dialog_progressBar);
		subtitleText = (TextView) view.findViewById(R.id.versionupdate_dialog_titles_tv_33);
		subtitleText.setTextSize(0, (versionDialog.heightRatio) * (33));
		versionDialog.progressText = (TextView) view.findViewById(R.id.versionupdate_dialog_jindu_26);
		versionDialog.progressText.setTextSize(0, (versionDialog.heightRatio) * (26));
		cancelButton = (Button) view.findViewById(R.id.versionupdate_dialog_cancelupdate_btn_26);
		cancelButton.setTextSize(0, (versionDialog.heightRatio) * (26));
	}

	public void showview(Object obj) {
	}	
}
