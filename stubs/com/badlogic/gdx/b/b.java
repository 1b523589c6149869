// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.b;

import com.badlogic.gdx.c.a;

/** Sound: plays nothing, counts its plays. */
public final class b {
	public int plays;

	public b(a file) {
		file.b();
	}

	/** Plays. */
	public void a() {
		plays++;
	}

	/** Stops. */
	public void c() {
	}
}
