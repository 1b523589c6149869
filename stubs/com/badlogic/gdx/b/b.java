// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.b;

import com.badlogic.gdx.c.a;

/** Sound: plays nothing, counts its plays. */
public final class b {
	public final String name;
	public int plays;
	public boolean playing;

	public b(a file) {
		file.b();
		name = file.toString();
	}

	/** Plays. */
	public void a() {
		plays++;
		playing = true;
	}

	/** Stops. */
	public void c() {
		playing = false;
	}
}
