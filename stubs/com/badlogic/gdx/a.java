// Stand-in for the obfuscated game engine (it renders nothing); see README.
package com.badlogic.gdx;

/** Graphics: the surface's size in pixels and the time since the last frame. */
public final class a {
	public float deltaTime;
	public int width = 800;
	public int height = 480;

	/** Seconds since the last frame. */
	public float e() {
		return deltaTime;
	}
}
