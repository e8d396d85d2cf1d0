/*
 * Shows a marital-status layout as a dialog. The constructor inflates the view, passes it to
 * ScreenAdapter.adaptTree and makes the title close the dialog. onCreate attaches the view to the
 * window.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class MaritalStatusDialog extends Dialog {

	private View contentView;
	private Context context;

	public MaritalStatusDialog(Context context, int theme) {
		super(context, theme);
		  this.context = context;
		contentView = LayoutInflater.from(context).inflate(
				R.layout.activity_maritalstatus, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.maritalstatus_root));
		// The title acts as a close control: tapping it dismisses the dialog through
		// MaritalStatusDismissListener.
		TextView titleView = (TextView)contentView.findViewById(R.id.comm_titleidmartalstatus);
		titleView.setOnClickListener(new MaritalStatusDismissListener(this));
	}

	public View getContentView() {
		return contentView;
	}

	@Override
	public View findViewById(int id) {
		View view = super.findViewById(id);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(contentView);

	}
}
