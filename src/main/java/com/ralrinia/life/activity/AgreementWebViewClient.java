/*
 * WebView client for the agreement screen that keeps link clicks inside the same view.
 */
package com.ralrinia.life.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 协议页内的链接仍在本WebView中打开 */
class AgreementWebViewClient extends WebViewClient
{
	final UserAgreementActivity activity;

	AgreementWebViewClient(UserAgreementActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		// Returning true tells the WebView the app handled the URL itself, after it was loaded
		// into this view.
		return true;
	}
}
