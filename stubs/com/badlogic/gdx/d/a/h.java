// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a;

/** What runs when an action ends. */
public interface h {
	void a();
}
