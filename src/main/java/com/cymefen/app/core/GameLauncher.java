package com.cymefen.app.core;

import android.os.Handler;

import com.badlogic.gdx.g;
import com.badlogic.gdx.q;
import com.cymefen.app.game.LoadingScreen;

public final class GameLauncher extends g {
	private q screen;
	private Handler handler;

	public GameLauncher(Handler handler) {
		super();
		this.handler = handler;
	}

	/**
	 * The handler is set on the static field before the screen is shown, so screens created from
	 * here on can post messages.
	 */
	public final void a() {
		this.screen = new LoadingScreen(this);
		LoadingScreen.setHandler(this.handler);
		this.a(this.screen);
	}
}
