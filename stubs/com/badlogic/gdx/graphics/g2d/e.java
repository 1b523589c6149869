// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics.g2d;

/** Drawable. */
public interface e {
	void a(f batch, float x, float y, float width, float height);

	/** Height. */
	float a();

	/** Width. */
	float b();
}
