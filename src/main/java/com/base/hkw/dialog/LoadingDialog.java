/*
 * Shows a modal loading dialog with a text message that the user cannot cancel, and records when
 * it was shown. isTimedOut lets a caller poll whether more than 6 seconds have passed since
 * showLoading or the last timeout; each true result restarts the window. dismiss cancels and drops
 * the dialog, so the next showLoading builds a new one.
 */
package com.base.hkw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.base.res.ResourceIds;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class LoadingDialog {
	public Dialog dialog = null;
	public long lastShowTime = 0;

	public LoadingDialog() {
	}

	public void showLoading(Context context, String text) {
		View view = LayoutInflater.from(context).inflate(ResourceIds.drawableId, null);
		if (dialog == null) {
			dialog = new Dialog(context, ResourceIds.layoutId);
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(view);
		dialog.show();
		TextView textview = (TextView) view.findViewById(ResourceIds.stringId);
		textview.setText(text);
		lastShowTime = System.currentTimeMillis();
		ScreenAdapter.adaptTree(view.findViewById(R.id.landingpb));
		ScreenAdapter.adaptTree(view.findViewById(R.id.landingtv));
	}

	public boolean isTimedOut() {
		boolean timeOut = false;
		if (dialog == null)
			return timeOut;
		// Math.abs keeps a backwards clock change from producing a negative gap.
		long time = Math.abs(System.currentTimeMillis() - lastShowTime);
		if (time > 6000l) {
			timeOut = true;
			lastShowTime = System.currentTimeMillis();
		}
		return timeOut;
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.cancel();
			dialog = null;
		}
	}
}
