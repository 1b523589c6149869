// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.b;

import com.badlogic.gdx.d.a.b_2;

/** Widget: an actor with a preferred size and a layout. */
public class b extends b_2 {
	private boolean invalid = true;

	/** Preferred width. */
	public float c() {
		return 0;
	}

	/** Preferred height. */
	public float d() {
		return 0;
	}

	/** Lays out. */
	public void f() {
	}

	/** Invalidates the layout. */
	public void b_() {
		invalid = true;
	}

	/** Lays out when invalid. */
	public void e() {
		if (invalid) {
			invalid = false;
			f();
		}
	}
}
