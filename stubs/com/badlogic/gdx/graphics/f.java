// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

/** The GL object: draws nothing. */
public final class f {
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}

	public void glEnable(int cap) {
	}
}
