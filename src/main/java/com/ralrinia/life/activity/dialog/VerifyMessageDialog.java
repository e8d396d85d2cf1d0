/*
 * Verification message dialog that inflates its layout in the constructor and installs it as
 * window content in onCreate. The title view gets a DialogDismissListener built with this dialog.
 * Callers reach other views, such as the next button, through getView().
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class VerifyMessageDialog extends Dialog{
	private Context context;
	private View rootView;
	private Button nextButton;
	private TextView titleText;
	
	public VerifyMessageDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initViews();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(rootView);
	}
	 
	@Override
	public View findViewById(int id) {
		// Searches the window content, which is set only once onCreate runs. Before the dialog is
		// shown, use getView().findViewById instead.
		return super.findViewById(id);
	}

	private void initViews(){
		rootView = LayoutInflater.from(context).inflate(R.layout.activity_verify_message, null);
		ScreenAdapter.adaptTree(rootView.findViewById(R.id.supp_verifmessage_root));
		titleText = (TextView) rootView.findViewById(R.id.comm_titleid);
		nextButton = (Button) rootView.findViewById(R.id.supp_verify_next);
		titleText.setOnClickListener(new DialogDismissListener(this));
	}
	
	public View getView(){
		return rootView;
	}
}
