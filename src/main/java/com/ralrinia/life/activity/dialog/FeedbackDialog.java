/*
 * Shows the feedback layout as a dialog. The constructor inflates it and passes the subtree under
 * its root view to ScreenAdapter.adaptTree, and onCreate installs the inflated view as content.
 * getContentView exposes that view so callers can reach its widgets.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class FeedbackDialog extends Dialog {

	private Context context;
	private View contentView;
	

	public FeedbackDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_my_advises_feedback, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.my_advises_feedback_root));
	}
	

	public View getContentView() {
		   return contentView;
	}
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		
	}


}
