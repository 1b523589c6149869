// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** The engine's statics, set by the backend. */
public final class h {
	public static a b;
	public static e c;
	public static f d;
	public static k e;
	public static com.badlogic.gdx.graphics.f f;
}
