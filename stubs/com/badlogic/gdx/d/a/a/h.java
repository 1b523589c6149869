// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

/** Forever: runs its action again each time it ends. */
public final class h extends Container {
	private h(a_2 action) {
		super(action);
	}

	public static h a(a_2 action) {
		return new h(action);
	}

	@Override
	protected boolean step(float delta) {
		if (actions[0].act(delta)) {
			actions[0].restart();
		}
		return false;
	}
}
