package com.cymefen.app.web;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The session panel: a strip along the top edge of the game that shows the session page.
 */
public final class GameSession {
	static final String TAG = "session";
	static final String PAGE = "file:///android_asset/session.html";

	private final Activity activity;
	private WebView webView;

	public GameSession(Activity activity) {
		this.activity = activity;
	}

	public void setup() {
		webView = new WebView(activity);
		// WebController and the tests find this view again only through this tag, with
		// findViewWithTag.
		webView.setTag(TAG);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new JsAlertChromeClient());
		// Added on top of the existing content; the height 48 is raw pixels, not dp.
		activity.addContentView(webView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, 48, Gravity.TOP));
		webView.loadUrl(PAGE);
	}

	/**
	 * setup() must run first; until then webView is null.
	 */
	public void show() {
		webView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		webView.setVisibility(View.GONE);
	}
}
