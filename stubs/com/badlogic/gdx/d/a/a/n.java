// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

/** Repeat: runs its action a number of times. */
public final class n extends Container {
	private final int count;
	private int executed;

	private n(a_2 action, int count) {
		super(action);
		this.count = count;
	}

	public static n a(a_2 action, int count) {
		return new n(action, count);
	}

	@Override
	protected boolean step(float delta) {
		if (executed < count && actions[0].act(delta)) {
			executed++;
			if (executed < count) {
				actions[0].restart();
			}
		}
		return executed >= count;
	}

	@Override
	public void restart() {
		super.restart();
		executed = 0;
	}
}
