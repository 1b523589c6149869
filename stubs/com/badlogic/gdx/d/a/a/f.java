// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Fade out: alpha to 0. */
public final class f extends Temporal {
	private float start;

	private f(float duration) {
		super(duration);
	}

	public static f c(float duration) {
		return new f(duration);
	}

	@Override
	protected void begin() {
		start = actor.n.r;
	}

	@Override
	protected void update(float percent) {
		actor.n.r = start * (1 - percent);
	}
}
