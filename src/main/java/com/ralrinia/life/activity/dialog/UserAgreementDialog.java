/*
 * Shows the supplementary-card agreement page in a WebView inside a dialog. The constructor
 * inflates the layout and finds the web view and the title. onCreate attaches the view, sets the
 * title text and starts loading the page. As a result, the page is requested when the dialog is
 * first created rather than at construction.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;

public class UserAgreementDialog extends Dialog
{

	private WebView		webView;

	private View		contentView;

	private TextView	titleView;

	public UserAgreementDialog(Context context, int theme)
	{
		super(context, theme);
		contentView = LayoutInflater.from(context).inflate(R.layout.supp_user_agreement, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.user_agreement_root));
		webView = (WebView) contentView.findViewById(R.id.supp_agreement_webview);
		titleView = (TextView) contentView.findViewById(R.id.comm_titleid);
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
		// The title text is set here rather than in the constructor, together with the page load.
		titleView.setText("附属卡协议");
		// The page load starts only after setContentView, once the web view sits in the dialog
		// window.
		webView.loadUrl("http://www.cardservice.example/toMobile/applyDeclare.html");
	}
}
