// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.c.a;

/** Texture: opens its image file; uploads nothing. */
public final class p {
	public p(a file, m format, boolean useMipMaps) {
		file.b();
	}

	/** Sets the filters. */
	public void a(r minFilter, r magFilter) {
	}

	/** Sets the wrap. */
	public void a(s uWrap, s vWrap) {
	}

	/** Disposes. */
	public void b() {
	}
}
