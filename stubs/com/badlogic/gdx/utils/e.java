// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.utils;

/** The engine's runtime exception. */
public final class e extends RuntimeException {
	public e(String message) {
		super(message);
	}
}
