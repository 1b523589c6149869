// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Rotate by a number of degrees. */
public final class p extends Temporal {
	private final float degrees;
	private float start;

	private p(float degrees, float duration) {
		super(duration);
		this.degrees = degrees;
	}

	public static p a(float degrees, float duration) {
		return new p(degrees, duration);
	}

	@Override
	protected void begin() {
		start = actor.m;
	}

	@Override
	protected void update(float percent) {
		actor.m = start + degrees * percent;
	}
}
