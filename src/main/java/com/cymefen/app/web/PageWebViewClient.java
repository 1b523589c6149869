package com.cymefen.app.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageWebViewClient extends WebViewClient {
	public final void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);
	}

	public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		super.onPageStarted(webview, url, bitmap);
	}

	/**
	 * Every link is loaded into this same WebView; returning true stops the system from handing
	 * the URL to another app.
	 */
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		webview.loadUrl(url);
		return true;
	}
}
