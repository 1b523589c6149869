// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** Screen. */
public interface q {
	void a(float delta);
}
