// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Fade in: alpha to 1. */
public final class d {
	public static Fade c(float duration) {
		return new Fade(1, duration);
	}
}
