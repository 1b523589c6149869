// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Fade in: alpha to 1. */
public final class d extends Temporal {
	private float start;

	private d(float duration) {
		super(duration);
	}

	public static d c(float duration) {
		return new d(duration);
	}

	@Override
	protected void begin() {
		start = actor.n.r;
	}

	@Override
	protected void update(float percent) {
		actor.n.r = start + (1 - start) * percent;
	}
}
