// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics.g2d;

/** Sprite batch: takes the draw calls, draws no pixels. */
public final class f {
	/** Sets the projection. */
	public void a(float[] matrix) {
	}

	/** Begins. */
	public void a() {
	}

	/** Ends. */
	public void c() {
	}

	public void f() {
	}

	/** Sets the colour. */
	public void a(float red, float green, float blue, float alpha) {
	}

	public void a(g region) {
	}

	public void a(g region, float x, float y, float width, float height) {
	}

	public void a(g region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
	}
}
