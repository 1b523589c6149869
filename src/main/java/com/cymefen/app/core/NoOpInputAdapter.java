package com.cymefen.app.core;

import com.badlogic.gdx.p;

public abstract class NoOpInputAdapter implements p {
	public NoOpInputAdapter() {
		super();
	}

	/**
	 * These return false so that input events are not consumed unless a subclass overrides them.
	 */
	public final boolean a() {
		return false;
	}

	public final boolean a_() {
		return false;
	}

	public boolean a(int code) {
		return false;
	}
}
