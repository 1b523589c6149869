// Stand-in for the obfuscated game engine's Android backend (it renders nothing); see README.
package com.badlogic.gdx.backends.android;

/** Backend settings. */
public class AndroidApplicationConfiguration {
	public boolean a;
	public boolean l;
}
