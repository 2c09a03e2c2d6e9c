/*
 * Posted by BankListWebPage's web client once a page has loaded: it shows the loaded page's own
 * title as the activity title, since the bank list page sets no title of its own.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageFinishedRunnable implements Runnable {
	final WebViewClient client;
	final WebView webView;

	PageFinishedRunnable(WebViewClient client, WebView webView) {
		this.client = client;
		this.webView = webView;
	}

	public void run() {
		String title = this.webView.getTitle();
		Context context = this.webView.getContext();
		// A page without a title, or a WebView outside an activity, leaves the title as it is.
		if (TextUtils.isEmpty(title) || !(context instanceof Activity))
			return;
		((Activity) context).setTitle(title);
	}
}
