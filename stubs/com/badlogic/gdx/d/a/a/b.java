// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

/** Delay: waits, then runs its action and ends with it. */
public final class b extends Container {
	private final float duration;
	private float time;

	private b(a_2 action, float duration) {
		super(action);
		this.duration = duration;
	}

	public static b a(a_2 action, float duration) {
		return new b(action, duration);
	}

	@Override
	protected boolean step(float delta) {
		if (time < duration) {
			time += delta;
			if (time < duration) {
				return false;
			}
			delta = time - duration;
		}
		return actions[0].act(delta);
	}

	@Override
	public void restart() {
		super.restart();
		time = 0;
	}
}
