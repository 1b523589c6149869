// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.math;

/** 3D vector. */
public final class h {
	public float a, b, c;

	public h a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
}
