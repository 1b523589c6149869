// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

/** Sequence: runs its actions one after another. */
public final class r extends Container {
	private int index;

	private r(a_2... actions) {
		super(actions);
	}

	public static r a(a_2... actions) {
		return new r(actions);
	}

	@Override
	protected boolean step(float delta) {
		if (index < actions.length && actions[index].act(delta)) {
			index++;
		}
		return index >= actions.length;
	}

	@Override
	public void restart() {
		super.restart();
		index = 0;
	}
}
