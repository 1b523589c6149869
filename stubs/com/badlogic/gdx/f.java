// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** Input: who gets the touches and keys. */
public final class f {
	public p processor;

	public void a(p processor) {
		this.processor = processor;
	}
}
