// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx.graphics;

/** Texture wrap. */
public enum s {
	MirroredRepeat, ClampToEdge, Repeat
}
