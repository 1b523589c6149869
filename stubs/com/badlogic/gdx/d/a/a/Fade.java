// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

/** Fades the actor's alpha to a target. */
public final class Fade extends Temporal {
	private final float target;
	private float start;

	Fade(float target, float duration) {
		super(duration);
		this.target = target;
	}

	@Override
	protected void begin() {
		start = actor.n.r;
	}

	@Override
	protected void update(float percent) {
		actor.n.r = start + (target - start) * percent;
	}
}
