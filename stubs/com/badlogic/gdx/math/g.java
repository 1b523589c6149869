// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.math;

/** 2D vector. */
public final class g {
	public float a, b;

	public g() {
	}

	public g(float x, float y) {
		a = x;
		b = y;
	}

	/** Scales. */
	public g a(float scale) {
		a *= scale;
		b *= scale;
		return this;
	}

	/** Rotates counter-clockwise about the origin. */
	public g b(float degrees) {
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		float x = a * cos - b * sin;
		b = a * sin + b * cos;
		a = x;
		return this;
	}
}
