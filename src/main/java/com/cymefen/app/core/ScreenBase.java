package com.cymefen.app.core;

import android.os.Handler;

import com.badlogic.gdx.q;

public abstract class ScreenBase extends NoOpInputAdapter implements q {
	/**
	 * Shared by every screen. It stays null until GameLauncher sets it, and callers check for null
	 * before sending messages.
	 */
	public static Handler handler;

	public ScreenBase() {
		super();
	}

	public static void setHandler(Handler handler) {
		ScreenBase.handler = handler;
	}
}
