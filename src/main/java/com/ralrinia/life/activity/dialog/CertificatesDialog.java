/*
 * Shows a certificates layout as a dialog. The view is inflated in the constructor and handed to
 * ScreenAdapter.adaptTree, then attached to the window in onCreate.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class CertificatesDialog extends Dialog {

	private View contentView;
	private Context context;

	public CertificatesDialog(Context context, int theme) {
		super(context, theme);
		  this.context = context;
		// Inflating with a null parent builds the layout detached, so getContentView can hand out
		// views before the dialog is shown.
		contentView = LayoutInflater.from(context).inflate(
				R.layout.activity_certificates, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.certificates_root));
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
