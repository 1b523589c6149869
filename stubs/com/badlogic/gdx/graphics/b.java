// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

/** Colour: red, green, blue, alpha. */
public final class b {
	public float o = 1, p = 1, q = 1, r = 1;
}
