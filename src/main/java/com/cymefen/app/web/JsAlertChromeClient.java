package com.cymefen.app.web;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class JsAlertChromeClient extends WebChromeClient {
	/**
	 * Confirms each alert at once with no dialog shown, so page scripts never block waiting for a
	 * user.
	 */
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		result.confirm();
		return true;
	}
}
