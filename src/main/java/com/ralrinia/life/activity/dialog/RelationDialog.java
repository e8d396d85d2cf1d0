/*
 * Shows a relation layout as a dialog. The view is inflated in the constructor and passed to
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

public class RelationDialog extends Dialog {

	private View contentView;
	private Context context;

	public RelationDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Because the view is built without a parent, getContentView can return it before the
		// dialog is shown.
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_relation, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.relation_root));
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
