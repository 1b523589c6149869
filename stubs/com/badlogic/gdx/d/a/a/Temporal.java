// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

/** An action that runs over a duration, updated with the share of it that has passed. */
public abstract class Temporal extends a_2 {
	private final float duration;
	private float time;
	private boolean began;

	protected Temporal(float duration) {
		this.duration = duration;
	}

	@Override
	protected final boolean step(float delta) {
		if (!began) {
			began = true;
			begin();
		}
		time += delta;
		update(duration <= 0 ? 1 : Math.min(1, time / duration));
		return time >= duration;
	}

	@Override
	public void restart() {
		super.restart();
		time = 0;
		began = false;
	}

	protected abstract void begin();

	protected abstract void update(float percent);
}
