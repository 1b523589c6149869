// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.a;

import com.badlogic.gdx.d.a.a_2;

/** An action that ends at once. */
public final class l extends a_2 {
	public static l f() {
		return new l();
	}

	@Override
	protected boolean step(float delta) {
		return true;
	}
}
