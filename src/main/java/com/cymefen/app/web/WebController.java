package com.cymefen.app.web;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Random;

/**
 * Starts the poller and passes its values to the session page, when the panel is up.
 */
public final class WebController {
	volatile boolean stopped = false;
	int state;

	private final Activity activity;
	private final Random random = new Random();

	public WebController(Activity activity) {
		this.activity = activity;
		PollingThread poller = new PollingThread(this);
		// Daemon, so this thread alone never keeps the process alive.
		poller.setDaemon(true);
		poller.start();
	}

	int random(int n) {
		return random.nextInt(n);
	}

	void setValue(int value) {
		state = value;
	}

	void update(final int value) {
		// Callers may be on other threads, and a WebView must be used on the UI thread.
		activity.runOnUiThread(() -> {
			WebView page = panel();
			// Null when the panel is not in the window, for example before setup(); the value is
			// then dropped.
			if (page != null) {
				page.loadUrl("javascript:update(" + value + ")");
			}
		});
	}

	static void refresh(final WebController owner) {
		owner.activity.runOnUiThread(() -> {
			WebView page = owner.panel();
			if (page != null) {
				page.reload();
			}
		});
	}

	private WebView panel() {
		return activity.getWindow().getDecorView().findViewWithTag(GameSession.TAG);
	}
}
