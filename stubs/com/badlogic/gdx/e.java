// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** Audio. */
public final class e {
	/** A new sound from a file; a missing file fails. */
	public com.badlogic.gdx.b.b a(com.badlogic.gdx.c.a file) {
		return new com.badlogic.gdx.b.b(file);
	}
}
