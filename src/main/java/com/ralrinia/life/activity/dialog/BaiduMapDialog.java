/*
 * Shows a map-selection layout as a dialog. The view is inflated and passed to
 * ScreenAdapter.adaptTree in the constructor, but it is only attached to the window in onCreate.
 * Callers reach its child views through getContentView.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class BaiduMapDialog extends Dialog
{

	private View	contentView;

	public BaiduMapDialog(Context context, int theme)
	{
		super(context, theme);
		contentView = LayoutInflater.from(context).inflate(R.layout.select_baidumapdialog, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.select_baidumap_root));
	}

	public View getContentView()
	{
		return contentView;
	}

	@Override
	public View findViewById(int id)
	{
		View view = super.findViewById(id);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}
}
