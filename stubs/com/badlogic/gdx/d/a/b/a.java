// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.d.a.b;

/** Click listener. */
public interface a {
}
