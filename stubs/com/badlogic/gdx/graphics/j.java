// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.h;

/** Orthographic camera over an 800x480 world. */
public final class j {
	public final h a = new h();
	public final float[] f = new float[16];

	public j(byte unused) {
	}

	/** Updates the matrix (which nothing draws with). */
	public void a() {
	}

	/** Turns a screen point (pixels, y down) into world coordinates (y up) around the position. */
	public void a(h point) {
		com.badlogic.gdx.a screen = com.badlogic.gdx.h.b;
		point.a(a.a - 400 + point.a * 800 / screen.width, a.b - 240 + (screen.height - point.b) * 480 / screen.height, 0);
	}
}
