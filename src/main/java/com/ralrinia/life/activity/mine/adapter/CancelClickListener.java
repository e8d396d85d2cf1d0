/*
 * Handles a row's cancel action by opening a confirmation dialog. It reads the appointment from
 * the holder's update view tag and dims the dialog root. It then wires three listeners: tapping
 * the root or the negative button only dismisses the dialog, while the positive button passes the
 * appointment to ConfirmCancelListener.
 */
package com.ralrinia.life.activity.mine.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.project.hkw.model.Examinee;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.dialog.CommWindowDialog;

class CancelClickListener implements View.OnClickListener {
	final AppointmentAdapter       adapter           ;
	private final AppointmentViewHolder holder            ;

	CancelClickListener(AppointmentAdapter adapter0, AppointmentViewHolder holder0) {
		adapter  =adapter0;
		holder   =holder0;
	}

	@Override
	public void onClick(View arg0) {
		// The appointment is read at click time, not at bind time, so it matches whatever the
		// recycled row shows now.
		final Examinee             appointment       = (Examinee) holder.updateView.getTag();
		final CommWindowDialog           dialog            = new CommWindowDialog(adapter.mContext, R.style.Transparent_title);
		View                             v                 = dialog.getRootView();

		// An alpha of 100 out of 255 leaves the root background partly transparent.
		v.getBackground().setAlpha(100);
		v.setOnClickListener(new DialogDismissListener(this, dialog));

		TextView titleView = (TextView) v.findViewById(R.id.versionupdate_dialog_title_tv_33);
		titleView.setText("提示");

		Button            okBtn             = (Button ) v.findViewById(R.id.versionupdate_dialog_update_btn_26      );
		Button            cancelBtn         = (Button ) v.findViewById(R.id.versionupdate_dialog_notupdate_btn_26   );
		TextView          contentTextView   = (TextView) v.findViewById(R.id.versionupdate_dialog_content_tv_26     );
		dialog.show();
		contentTextView.setText("是否取消预约？");

		okBtn    .setOnClickListener(new ConfirmCancelListener(this, appointment, dialog));
		cancelBtn.setOnClickListener(new DialogCancelListener       (this, dialog));
	}
}
