// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.utils;

/** Disposable. */
public interface c {
	void b();
}
