// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Fade out: alpha to 0. */
public final class f {
	public static Fade c(float duration) {
		return new Fade(0, duration);
	}
}
